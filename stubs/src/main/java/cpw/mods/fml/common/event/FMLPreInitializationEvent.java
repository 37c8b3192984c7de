// Stand-in for Forge (FML): the pre-init event.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent
{
}
