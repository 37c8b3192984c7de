/*
 * Registers five machine blocks, then the items built from them, then the five tile entity classes
 * during pre-initialization, and adds the GUI handler during initialization. ModItems and the
 * tests read the static block fields, so those fields must be filled before ModItems.init runs.
 */
package main.tutorial;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import main.tutorial.block.advancedCompressor;
import main.tutorial.block.advancedQuarry;
import main.tutorial.block.advancedTileCompressor;
import main.tutorial.block.advancedTileQuarry;
import main.tutorial.block.basicGenerator;
import main.tutorial.block.basicQuarry;
import main.tutorial.block.basicSmasher;
import main.tutorial.block.basicTileGenerator;
import main.tutorial.block.basicTileQuarry;
import main.tutorial.block.basicTileSmasher;
import main.tutorial.gui.GuiHandler;
import main.tutorial.item.ModItems;

import net.minecraft.block.Block;

/**
 * The mod: registers its machine blocks, their tile entities and items, and the GUI handler.
 */
@Mod(modid = Main.MODID, name = "Tutorial", version = "1.0")
public class Main
{
	public static final String MODID = "tutorial";

	/**
	 * Forge fills this with the loaded mod object. init passes it when registering the GUI
	 * handler, and openGui calls name it to reach GuiHandler.
	 */
	@Mod.Instance(MODID)
	public static Main instance;

	public static Block blockBasicGenerator;
	/**
	 * Holds the basicQuarry block, which the tests place to get a basicTileSmasher.
	 * blockBasicSmasher in turn yields a basicTileQuarry.
	 */
	public static Block blockBasicQuarry;
	public static Block blockBasicSmasher;
	public static Block blockAdvancedCompressor;
	public static Block blockAdvancedQuarry;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		blockBasicGenerator = GameRegistry.registerBlock(new basicGenerator(), "basicGenerator");
		blockBasicQuarry = GameRegistry.registerBlock(new basicQuarry(), "basicQuarry");
		blockBasicSmasher = GameRegistry.registerBlock(new basicSmasher(), "basicSmasher");
		blockAdvancedCompressor = GameRegistry.registerBlock(new advancedCompressor(), "advancedCompressor");
		blockAdvancedQuarry = GameRegistry.registerBlock(new advancedQuarry(), "advancedQuarry");
		ModItems.init();

		// These ids are what saved tags carry. TilesTest rebuilds each tile from its tag and
		// expects the same class back, so a renamed id no longer matches tags already saved.
		GameRegistry.registerTileEntity(basicTileGenerator.class, "basicTileGenerator");
		GameRegistry.registerTileEntity(basicTileQuarry.class, "basicTileQuarry");
		GameRegistry.registerTileEntity(basicTileSmasher.class, "basicTileSmasher");
		GameRegistry.registerTileEntity(advancedTileCompressor.class, "advancedTileCompressor");
		GameRegistry.registerTileEntity(advancedTileQuarry.class, "advancedTileQuarry");
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		// The handler only answers IDs 3 and 4, so any other ID opens nothing.
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GuiHandler());
	}
}
