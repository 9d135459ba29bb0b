/*
 * Stand-in for the native libraries of Aliyun's short-video SDK, libQuCore and libQuCore-ThirdParty (shipped in
 * the SDK's aar; no registry serves them). TestActivity loads both with System.loadLibrary before its upload SDK
 * and calls no native function of theirs, so this source is empty. The build compiles it under both names
 * (pom.xml, into target/native, on the tests' java.library.path).
 */
