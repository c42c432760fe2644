package com.jalbedor.weather.data.bean;

import java.io.Serializable;

/** Common type of the weather beans a city load delivers. */
public class BaseWeatherBean implements Serializable {
}
