package com.seltetix.liaoqu.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 自定义的 Scope
 * 用于 Component 作用域范围的定制，以及 Component 的依赖
 * 方便管理他们的生命周期
 */
@Scope    //标注注解为作用域注解
@Retention(RetentionPolicy.RUNTIME)  //注解保留在 class 文件中，运行时可获取
public @interface ActivityScope {  //自定义作用域，这里的作用域是 Activity
}
