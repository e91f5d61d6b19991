/*
 * Plugin entry point: on enable it publishes itself through a static field, writes the default
 * config if needed, registers the listeners and the creeper command, and then builds the four
 * cooldown objects that the cooldown listeners and the command reach through its getters.
 */
package me.soltavo.loopcore;

import me.soltavo.loopcore.cooldown.CreeperCooldown;
import me.soltavo.loopcore.cooldown.EnchantedAppleCooldown;
import me.soltavo.loopcore.cooldown.EnderpearlCooldown;
import me.soltavo.loopcore.cooldown.GoldAppleCooldown;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class LoopCore extends JavaPlugin {

	/**
	 * Set first in onEnable; listeners read config through this static rather than their own
	 * plugin field, and some read it while being constructed, so it must be assigned before any of
	 * them is created.
	 */
	public static LoopCore plugin;
	EnchantedAppleCooldown enchantedAppleCooldown;
	GoldAppleCooldown goldAppleCooldown;
	EnderpearlCooldown enderpearlCooldown;
	CreeperCooldown creeperCooldown;

    @Override
	public void onEnable() {
		plugin = this;
		// Copies the bundled config.yml to the data folder only when no file is there yet, keeping
		// an existing one.
		saveDefaultConfig();
		PluginManager pluginManager = Bukkit.getServer().getPluginManager();

		pluginManager.registerEvents(new AntiHorse(this), this);
		pluginManager.registerEvents(new AntiSpawnerFluids(this), this);
		pluginManager.registerEvents(new AntiWorldBorderStack(this), this);
		pluginManager.registerEvents(new BlazeFix(this), this);
		pluginManager.registerEvents(new BottleRecycle(this), this);
		pluginManager.registerEvents(new ConsumeCooldowns(this), this);
		pluginManager.registerEvents(new CreeperGlitch(this), this);
		pluginManager.registerEvents(new EnderpearlGlitch(this), this);
		pluginManager.registerEvents(new EnderpearlWorldBorder(this), this);
		pluginManager.registerEvents(new ExplodeLava(this), this);
		pluginManager.registerEvents(new GolemDrop(this), this);
		pluginManager.registerEvents(new GolemOnFire(this), this);
		pluginManager.registerEvents(new HideLoginLogout(this), this);
		pluginManager.registerEvents(new InteractCooldowns(this), this);
		pluginManager.registerEvents(new ItemExplosion(this), this);
		pluginManager.registerEvents(new SpongeFix(this), this);
		pluginManager.registerEvents(new NoExplosionDamage(this), this);
		pluginManager.registerEvents(new SandStackFix(this), this);
		pluginManager.registerEvents(new SchematicGlitch(this), this);
		pluginManager.registerEvents(new WaterRedstone(this), this);
		pluginManager.registerEvents(new WaterWorldBorder(this), this);
		// Registers itself.
		new WeatherClear(this);

		// getCommand returns null unless creeper is declared in plugin.yml.
		getCommand("creeper").setExecutor(new CreeperCommand(this));

		// Built after registration, so the cooldown getters return null until onEnable reaches
		// these lines.
		enchantedAppleCooldown = new EnchantedAppleCooldown(this);
		goldAppleCooldown = new GoldAppleCooldown(this);
		enderpearlCooldown = new EnderpearlCooldown(this);
		creeperCooldown =  new CreeperCooldown(this);
	}

	@Override
	public void onDisable() {
	}

	public EnchantedAppleCooldown getGodAppleCooldown() {
		return enchantedAppleCooldown;
	}

	public GoldAppleCooldown getGoldAppleCooldown() { return goldAppleCooldown; }

	public EnderpearlCooldown getEnderpearlCooldown() {
		return enderpearlCooldown;
	}

	public CreeperCooldown getCreeperCooldown() { return creeperCooldown; }
}
