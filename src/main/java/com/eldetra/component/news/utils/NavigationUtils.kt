package com.eldetra.component.news.utils
