package com.eldetra.component.article.utils
