/*
 * Groups a set of weather index entries into one value, each property holding an IndexMsg with a
 * title and description. Java serialization of Index also serializes every nested IndexMsg, which
 * is itself Serializable.
 */
package com.belroto.weather.bean

import java.io.Serializable

/**
 * All 24 properties are non-null, so every entry must be supplied, and equality compares them all.
 */
data class Index(
    var yh : IndexMsg,
    var zs : IndexMsg,
    var cl : IndexMsg,
    var travel : IndexMsg,  // 旅游
    var comfort : IndexMsg, // 舒适
    var beauty : IndexMsg,  // 美容
    var pj : IndexMsg,
    var dy : IndexMsg,
    var nl : IndexMsg,
    var pk : IndexMsg,
    var uv : IndexMsg,  // 紫外线
    var ag : IndexMsg,
    var aqi : IndexMsg,
    var gj : IndexMsg,
    var mf : IndexMsg,
    var ls : IndexMsg,
    var glass : IndexMsg,
    var xq : IndexMsg,
    var ac : IndexMsg,
    var sports : IndexMsg,  //运动
    var clothes : IndexMsg,
    var hc : IndexMsg,
    var wash_car : IndexMsg,    //洗车
    var cold : IndexMsg
): Serializable
