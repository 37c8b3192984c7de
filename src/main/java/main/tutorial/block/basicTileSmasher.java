/*
 * On the server only, it refills an internal fuel store from slot 0 each tick. Whenever a 32-tick
 * counter completes, it turns one input item into two, and it sets a metadata bit while working.
 * Fuel, counter, cycle count, running flag and slots are all saved in one NBT tag. The update
 * packet carries that same tag, so the client copy reads back the server's state. The IInventory
 * methods give ContainerMachine and GuiMachine their view of the three slots.
 */
package main.tutorial.block;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of the basicQuarry block: slot 0 takes fuel, slot 1 the input and slot 2 the
 * output. Every 32 ticks it smashes one input item into two of the same in the output, spending
 * 32 fuel.
 */
public class basicTileSmasher extends TileEntity implements IInventory {

    /**
     * From empty, 16 coal at 400 each or 8 lava at 800 each fill the store.
     */
    public static final int MAX_FUEL = 6400;

    private ItemStack[] items;
    /**
     * Ticks into the current cycle. It is reset on any tick where the machine is not running, so a
     * cycle broken by one idle tick starts again from zero.
     */
    private int counter;
    private int coalCompacted;
    /**
     * Whether the last tick worked. Metadata bit 8 is only rewritten when this flag changes.
     */
    private boolean burning;
    private int fuel;

    public basicTileSmasher() {
        items = new ItemStack[this.func_70302_i_()];
        counter = 0;
        coalCompacted = 0;
        fuel = 0;
        burning = false;
    }

    public int getFuel() {
        return fuel;
    }

    public int getCoalCompacted() {
        return coalCompacted;
    }

    @Override
    public void func_145845_h() {
        // Only the server runs the machine; the client gets its state from the update packet.
        if (this.field_145850_b.field_72995_K) {
            return;
        }
        if (!burning) {
            counter = 0;
        }
        // Fuel handling
        if (items[0] != null) {
            // Lava burns only while fuel != MAX_FUEL, and the clamp below drops any excess: from
            // 6000, a lava adds 800 but fuel stops at 6400. Slot 0 then holds a single
            // field_151133_ar, so the coal check below cannot also fire this tick.
            if (items[0].func_77973_b() == Items.field_151129_at && fuel != MAX_FUEL) {
                this.items[0] = new ItemStack(Items.field_151133_ar);
                this.fuel += 800;
                if (fuel > MAX_FUEL) {
                    fuel = MAX_FUEL;
                }
                this.field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
                this.func_70296_d();
            }
        }
        if (items[0] != null) {
            if (items[0].func_77973_b() == Items.field_151044_h && fuel != MAX_FUEL) {
                // One coal burns per tick, so a stack feeds 400 a tick until the store reaches
                // MAX_FUEL.
                this.items[0].field_77994_a--;
                if (this.items[0].field_77994_a == 0) {
                    this.items[0] = null;
                }
                this.fuel += 400;
                if (fuel > MAX_FUEL) {
                    fuel = MAX_FUEL;
                }
                this.field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
                this.func_70296_d();
            }
        }
        ItemStack input = items[1];
        ItemStack output = items[2];
        // Works with fuel and an input while the output slot is empty or holds the same item with
        // room for two more.
        if (input != null && input.field_77994_a > 0 && hasFuel() && (output == null
                || output.func_77973_b() == input.func_77973_b() && output.field_77994_a + 2 <= this.func_70297_j_())) {
            // Sets bit 8 only on the tick the machine starts. MachinesTest reads metadata 8 while
            // the smasher works and 0 while it waits.
            if (!burning) {
                // Block Burning Animation
                this.field_145850_b
                        .func_72921_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145832_p() | 8, 2);
            }
            burning = true;
            counter++;
            if (counter == 32) {
                // counter is 32 here, so each cycle costs 32 fuel. hasFuel only asks for fuel
                // above zero, so with 1 fuel left a whole cycle still runs and the store clamps to
                // 0.
                fuel -= counter;
                if (fuel < 0) {
                    fuel = 0;
                }
                counter = 0;

                // Smashing doubles: one item in, two out.
                input.field_77994_a--;
                if (input.field_77994_a == 0) {
                    items[1] = null;
                }
                if (output == null) {
                    items[2] = new ItemStack(input.func_77973_b(), 2);
                } else {
                    output.field_77994_a += 2;
                }
                coalCompacted++;

                this.field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
                this.func_70296_d();
            }
        } else {
            // Clears bit 8 when a running machine stops and keeps the low three bits.
            if (burning) {
                this.field_145850_b
                        .func_72921_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145832_p() & 7, 2);
            }
            burning = false;
        }
    }

    public boolean hasFuel() {
        if (fuel > 0) {
            return true;
        }
        return false;
    }

    // NBT DATA
    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        NBTTagList itemsList = new NBTTagList();
        // Only filled slots are written, each tagged with its index as a byte.
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                byte slot = (byte) i;
                NBTTagCompound comp = new NBTTagCompound();
                comp.func_74774_a("Slot", slot);
                items[i].func_77955_b(comp);
                itemsList.func_74742_a(comp);
            }
        }
        tag.func_74782_a("Inventory", itemsList);
        tag.func_74768_a("Counter", counter);
        tag.func_74768_a("CoalCompacted", coalCompacted);
        tag.func_74757_a("Burning", burning);
        tag.func_74768_a("Fuel", fuel);
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        // A fresh array of func_70302_i_ slots means any slot the tag does not list comes back
        // null.
        items = new ItemStack[this.func_70302_i_()];
        NBTTagList itemsList = tag.func_150295_c("Inventory", 10);
        for (int i = 0; i < itemsList.func_74745_c(); i++) {
            NBTTagCompound comp = itemsList.func_150305_b(i);
            byte slot = comp.func_74771_c("Slot");
            ItemStack stack = ItemStack.func_77949_a(comp);
            items[slot] = stack;
        }
        counter = tag.func_74762_e("Counter");
        coalCompacted = tag.func_74762_e("CoalCompacted");
        burning = tag.func_74767_n("Burning");
        fuel = tag.func_74762_e("Fuel");
    }

    /**
     * The packet carries the whole saved tag, inventory included. onDataPacket reads it straight
     * back, so the client copy ends up equal to the server's, as TilesTest checks.
     */
    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        this.func_145841_b(tag);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, this
                .func_145832_p(), tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        this.func_145839_a(pkt.func_148857_g());
    }

    // Inventory Functions
    @Override
    public int func_70302_i_() {
        return 3;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return this.items[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int number) {
        // Asking for at least the whole stack returns a copy and empties the slot, while asking
        // for less splits off that amount. In TilesTest, from 10 cobblestone, taking 4 gives 4,
        // taking 64 gives the remaining 6 and leaves null, and a further take gives null.
        ItemStack current = this.items[slot];
        ItemStack ret = null;
        if (current == null) {
            return null;
        } else if (current.field_77994_a <= number) {
            ret = current.func_77946_l();
            this.items[slot] = null;
        } else {
            ret = this.items[slot].func_77979_a(number);
        }
        return ret;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        // Returns the stack but leaves it in the slot, so in TilesTest the 6 returned here are
        // still there for the next take.
        return this.items[slot];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    @Override
    public String func_145825_b() {
        return "Basic Smasher";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        // The cap the output check uses: an output of 62 can take two more, but one of 63 makes
        // the machine wait.
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) // Does the inv. open
    {
        // The tile must still be the one at its own position, and the player's func_70092_e to the
        // block centre must be under 64. The tests accept a player 7 blocks away and refuse one 8
        // away, which fits a squared distance: 49 passes, 64 does not.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this
                && player
                        .func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) < 64.0D;
    }

    @Override
    public void func_70295_k_() {

    }

    @Override
    public void func_70305_f() {

    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) // Selects what to applies to each slot
    {
        // Slot 0 takes only the two items the tick burns for fuel, slot 1 takes anything, and the
        // output slot 2 takes nothing.
        if (slot == 0) {
            return stack.func_77973_b() == Items.field_151129_at || stack.func_77973_b() == Items.field_151044_h;
        }
        return slot == 1;
    }
}
