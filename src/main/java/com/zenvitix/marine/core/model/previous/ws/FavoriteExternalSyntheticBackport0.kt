package com.zenvitix.marine.core.model.previous.ws
