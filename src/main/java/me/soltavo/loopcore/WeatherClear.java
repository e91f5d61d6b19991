/*
 * On construction, clears rain and thunder in every loaded world and registers itself for events.
 * After that, each weather change is cancelled while weather-clear is true.
 */
package me.soltavo.loopcore;

import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherClear implements Listener {
	private final LoopCore plugin;

	@EventHandler
	public void onWeatherChange(WeatherChangeEvent event){
		boolean enable = LoopCore.plugin.getConfig().getBoolean("weather-clear");
		if (enable){
			event.setCancelled(true);
		}
	}
	public WeatherClear(LoopCore plugin){
		this.plugin = plugin;
		// This reset runs regardless of the weather-clear flag.
		for (World world :  LoopCore.plugin.getServer().getWorlds()){
			world.setStorm(false);
			world.setThundering(false);
		}
		LoopCore.plugin.getServer().getPluginManager().registerEvents(this, LoopCore.plugin);
	}
}
