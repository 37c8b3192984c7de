/*
 * Mines blocks into its own 28-slot inventory on the server tick, burning fuel fed through slot 0.
 * Items.field_151129_at adds 800 and is swapped for Items.field_151133_ar, Items.field_151044_h
 * adds 400 per item, and fuel is capped at MAX_FUEL. Every 32 fuelled ticks, a cursor (x, y, z)
 * takes one step across a 21 by 21 area running from the tile to +20 on x and z, drops one layer
 * after each pass, and stops 20 layers below. The block at the cursor goes into slots 1 to 27 as a
 * single item. Inventory, fuel, counter and cursor are saved to NBT, and the same tag goes to the
 * client in the description packet.
 */
package main.tutorial.block;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class basicTileQuarry extends TileEntity implements IInventory {

    /**
     * Fuel is only taken while it differs from this cap, and the excess is cut off: 6300 plus 400
     * clamps to 6400.
     */
    public static final int MAX_FUEL = 6400;

    /**
     * Slot 0 is the fuel slot, and mined items go to slots 1 to 27.
     */
    private ItemStack[] items;
    /**
     * Counts fuelled ticks toward the next mining step. It keeps its value through ticks without
     * fuel, so a partly counted step resumes when fuel returns.
     */
    private int counter;
    private int coalCompacted;
    private boolean burning;
    private int fuel;
    /**
     * Captured when the object is built; the update step treats an all-zero cursor as not yet set
     * and copies the tile's own position then. Saved to NBT, so a reloaded quarry goes on from it.
     */
    private int x = field_145851_c, y = field_145848_d, z = field_145849_e;

    public basicTileQuarry() {
        items = new ItemStack[this.func_70302_i_()];
        counter = 0;
        coalCompacted = 0;
        fuel = 0;
        burning = false;
    }

    public int getFuel() {
        return fuel;
    }

    public int getCounter() {
        return counter;
    }

    public int getCoalCompacted() {
        return coalCompacted;
    }

    public boolean isBurning() {
        return burning;
    }

    @Override
    public void func_145845_h() {
        // Strategy: Use metadata to store LOCAL state (on, or off);
        // Only the server mines; the client gets its state from the update packet.
        if (this.field_145850_b.field_72995_K) {
            return;
        }

        // Only a tile with burning still false gets here, for instance after loading a tag with
        // Burning false. Any partly counted step from that tag is dropped.
        if (!burning) {
            counter = 0;
        }
        // Fuel handling
        if (items[0] != null) {
            if (items[0].func_77973_b() == Items.field_151129_at && fuel != MAX_FUEL) {
                // The fresh Items.field_151133_ar stack fails the next check, so both fuel
                // branches cannot fire on the same tick.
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
                // One item is used per tick while below the cap. From empty, 16 of them fill the
                // tank, and each item is worth 12.5 mining steps.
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
        if (!burning) {
            // Block Burning Animation
            this.field_145850_b
                    .func_72921_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145832_p() | 8, 2);
        }

        burning = true;

        // The counter only advances with fuel. One mining step per 32 ticks; counter is read as 32
        // on the next line, so each step costs 32 fuel, clamped at 0.
        if (hasFuel()) {
            counter++;
        }
        if (counter == 32) {
            // IF NO WORK HAS BEEN DONE ESTABLISH XYZ
            if (x == 0 && y == 0 && z == 0) {
                x = field_145851_c;
                y = field_145848_d;
                z = field_145849_e;
            }
            // Then run
            fuel -= counter;
            // For example, with only 16 fuel left the counter still reaches 32, because it only
            // needs fuel above 0 on each tick; 16 - 32 = -16, which becomes 0.
            if (fuel < 0) {
                fuel = 0;
            }
            counter = 0;

            boolean ready = true;
            // The run ends when the cursor sits at +20 on x and z, 20 below the origin.
            if (x == field_145851_c + 20 && y == field_145848_d - 20 && z == field_145849_e + 20) {
                ready = false;
            }
            if (ready) {

                // After the last block of a layer at (+20, +20), the cursor returns to the origin
                // corner one layer lower. The x++ below then moves it to +1 on x, so every layer
                // starts at (+1, +0).
                if (x == (field_145851_c + 20) && z == (field_145849_e + 20)) {

                    x = field_145851_c;
                    z = field_145849_e;
                    y -= 1;
                }
                // Rows run along x. At +20 the cursor goes back to +0 on the next z row; otherwise
                // it steps one along x. Traced from the origin, a layer visits +1 to +20 on x at z
                // +0, then +0 to +20 on x for each z from +1 to +20. That is 440 steps per layer,
                // and the column at (+0, +0) is never visited.
                if (x == (field_145851_c + 20)) {
                    x = field_145851_c;
                    z += 1;
                } else {
                    x++;
                }

                // The cursor moved before this read, so the block taken is the one at the new
                // position.
                ItemStack stack = new ItemStack(this.field_145850_b.func_147439_a(x, y, z));
                Item item = stack.func_77973_b(); // Block holding

                // A block with no item form gives a null item and is skipped, and so is
                // Blocks.field_150357_h. In both cases the cursor still moves on.
                if (item != null && item != new ItemStack(Blocks.field_150357_h).func_77973_b()) {
                    // A result of 0 means no matching stack with room. The search then takes the
                    // first empty slot from 1 up, leaving slot 0 to fuel. If slots 1 to 27 are
                    // full, nothing is stored and the block stays, while the cursor has already
                    // moved past it.
                    int existingSlot = foundInInventory(item);
                    if (existingSlot == 0) {
                        for (int i = 1; i < 28; i++) {
                            if (this.items[i] == null) {
                                // A mined block always adds exactly one item.
                                this.items[i] = new ItemStack(item);
                                this.field_145850_b.func_147468_f(x, y, z);
                                break;

                            }

                        }
                    } else {
                        // foundInInventory only returns stacks of 63 or fewer, so this increment
                        // never takes a stack past 64. For example, a stack of 63 grows to 64, and
                        // the next block of that kind goes to another slot.
                        this.items[existingSlot].field_77994_a++;
                        this.field_145850_b.func_147468_f(x, y, z);
                    }
                }
            }

            // This runs after every step, including steps taken once the run has ended.
            this.field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
            this.func_70296_d();
        }

    }

    public int foundInInventory(Item item) {
        // Slot 0 is never searched, so 0 can serve as the not-found result.
        for (int i = 1; i < 28; i++) {
            if (this.items[i] != null) {
                if (this.items[i].func_77973_b() == item && this.items[i].field_77994_a <= 63) {
                    return i;
                }
            }
        }
        return 0;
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
        // Only filled slots are written, each with its index stored as a byte.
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
        // The cursor goes into the save tag, and so into the description packet as well.
        tag.func_74768_a("CursorX", x);
        tag.func_74768_a("CursorY", y);
        tag.func_74768_a("CursorZ", z);
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        // Rebuilt empty, so slots missing from the tag come back null instead of keeping old
        // stacks.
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
        // A tag without the cursor keys reads 0, 0, 0, which the update step treats as an unset
        // cursor.
        x = tag.func_74762_e("CursorX");
        y = tag.func_74762_e("CursorY");
        z = tag.func_74762_e("CursorZ");
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        // The whole save tag, inventory and cursor included, is sent to the client.
        this.func_145841_b(tag);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, this
                .func_145832_p(), tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        // The client replaces its fields with the server's, so its inventory and fuel match the
        // server's.
        this.func_145839_a(pkt.func_148857_g());
    }

    // Inventory Functions
    @Override
    public int func_70302_i_() {
        return 28;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return this.items[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int number) {
        // For example, asking a stack of 10 for 4 splits off 4 and leaves 6. Asking for 10 returns
        // a copy of all 10 and clears the slot.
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
        // Returns the stack and leaves it in place.
        return this.items[slot];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    @Override
    public String func_145825_b() {
        return "Advanced Compressor";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) // Does the inv. open
    {
        // A squared distance under 64 means within 8 blocks of the centre. The first check fails
        // once another tile, or none, sits at this position.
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
        // Every real slot index passes, so any stack is accepted in any slot, slot 0 included.
        // Only the two fuel items in slot 0 are ever burned.
        if (slot != -1) {
            return true;
        }
        return false;

    }
}
