package com.seltetix.liaoqu.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 用来区分不同baseUrl客户端的注解
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SystemUrl {
}
