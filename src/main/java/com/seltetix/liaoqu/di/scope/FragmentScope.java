package com.seltetix.liaoqu.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Same role as ActivityScope, but for components that live as long as a Fragment.
 */
@Scope    //标注注解为作用域注解
@Retention(RetentionPolicy.RUNTIME)  //注解保留在 class 文件中，运行时可获取
public @interface FragmentScope { //自定义作用域，这里的作用域是 Fragment
}
