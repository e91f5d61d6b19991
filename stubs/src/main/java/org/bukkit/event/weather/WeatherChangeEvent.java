// Stand-in for the Spigot API's WeatherChangeEvent: a world's storm is about to start or stop.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
}
