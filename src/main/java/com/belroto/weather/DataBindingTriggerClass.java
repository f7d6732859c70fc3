package com.belroto.weather;

/**
 * This class is a trigger class to tell data binding whether a library module is used
 * by an application.
 */
public class DataBindingTriggerClass {
}
