/*
 * Drives the mod's blocks, configurator item and menu through a ServerLevel and Player built in
 * the test, checking bucket filling, fluid capabilities, auto-fill timing, the configuration
 * screen and saved settings. A one-tank Tank block entity, attached to TANK and INFINITE_TANK and
 * registered as their block fluid capability, serves as a neighbour to fill, and the shared
 * CELL_TANK answers for every CELL item. Each test builds its world with place, acts through click
 * or direct capability calls, advances time with states, and compares results as strings from
 * states, saved and labels. The level and player are per-test fields, while the blocks, the tank
 * type and CELL_TANK are static and shared.
 */
package com.example.infinitelava;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.level.block.Blocks.*;
import static net.minecraft.world.level.material.Fluids.*;
import static net.neoforged.neoforge.capabilities.Capabilities.FluidHandler.*;
import static net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;
import static org.junit.jupiter.api.Assertions.*;

import com.example.infinitelava.block.InfiniteFluidBlock;
import com.example.infinitelava.block.entity.InfiniteFluidBlockEntity;
import com.example.infinitelava.gui.InfiniteFluidMenu;
import com.example.infinitelava.init.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.*;
import org.junit.jupiter.api.*;
import standin.Launcher;

class InfiniteLavaModTest {
    static final BlockPos HERE = new BlockPos(0, 0, 0);
    /**
     * A plain block whose entity is a Tank, used as a fill target beside the infinite blocks.
     */
    static final Block TANK = new BaseEntityBlock(Properties.of()) {
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new Tank(pos, state); }
    };
    // An infinite block holding a plain tank, so that a fill would show.
    static final Block INFINITE_TANK = new InfiniteFluidBlock(Properties.of(), () -> WATER, null, null) {
        // The auto-fill test expects this Tank to stay empty even though it sits next to a lava
        // block that is filling.
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new Tank(pos, state); }
    };
    /**
     * One type serves both TANK and INFINITE_TANK, so the single block capability registered in
     * load covers both of them.
     */
    static final BlockEntityType<Tank> TANK_TYPE = BlockEntityType.Builder.of(Tank::new, TANK, INFINITE_TANK).build(null);
    /**
     * A plain item that gets a fluid handler only through the item capability registered in load.
     */
    static final Item CELL = new Item(new Item.Properties());
    /**
     * Declared after TANK_TYPE because the Tank constructor passes that type to super; declared
     * earlier, it would receive null. Every CELL stack maps to this one object, so its fill stays
     * visible after the click.
     */
    static final Tank CELL_TANK = new Tank(null, null);
    /**
     * JUnit makes a new test instance for each method, so every test starts from an empty level
     * and a survival (non-creative) player.
     */
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level, false);
    final Block lava = ModBlocks.INFINITE_LAVA_BLOCK.get(), water = ModBlocks.INFINITE_WATER_BLOCK.get(), milk = ModBlocks.INFINITE_MILK_BLOCK.get();

    /**
     * A single 4000-unit tank that accepts any fluid and never gives any back; it also serves as
     * an item fluid handler whose container is a CELL stack.
     */
    static class Tank extends BlockEntity implements IFluidHandlerItem {
        FluidStack fluid = FluidStack.EMPTY;

        Tank(BlockPos pos, BlockState state) { super(TANK_TYPE, pos, state); }
        public int getTanks() { return 1; }
        public FluidStack getFluidInTank(int tank) { return fluid; }
        public int getTankCapacity(int tank) { return 4000; }
        public boolean isFluidValid(int tank, FluidStack stack) { return true; }
        public FluidStack drain(FluidStack resource, FluidAction action) { return FluidStack.EMPTY; }
        public FluidStack drain(int maxDrain, FluidAction action) { return FluidStack.EMPTY; }
        public ItemStack getContainer() { return new ItemStack(CELL); }

        /**
         * Takes at most the free space: with 3500 stored, fill(1000) gives min(1000, 500) = 500.
         * Only EXECUTE stores the result, and the stored fluid takes the incoming fluid's type.
         */
        public int fill(FluidStack resource, FluidAction action) {
            int filled = Math.min(resource.getAmount(), 4000 - fluid.getAmount());
            if (action.execute()) fluid = new FluidStack(resource.getFluid(), fluid.getAmount() + filled);
            return filled;
        }
    }

    /**
     * Runs once before all tests, after Launcher.load. It registers each Tank as its own block
     * fluid handler on every side, and CELL_TANK as the item fluid handler of CELL.
     */
    @BeforeAll
    static void load() throws Exception {
        Launcher.load(InfiniteLavaMod.class.getName());
        RegisterCapabilitiesEvent event = new RegisterCapabilitiesEvent();
        event.registerBlockEntity(BLOCK, TANK_TYPE, (tank, side) -> tank);
        event.registerItem(ITEM, (stack, context) -> CELL_TANK, CELL);
    }

    /**
     * Positions lie in the z = 0 plane with y growing upwards, so at(0, 1) is above HERE and at(0,
     * -1) is below it.
     */
    static BlockPos at(int x, int y) { return new BlockPos(x, y, 0); }

    /**
     * Gives null when the placed block has another kind of entity or none, as for TANK or
     * CAULDRON. Callers that chain setAutoFill use it only on infinite blocks.
     */
    InfiniteFluidBlockEntity place(BlockPos pos, Block block) {
        level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
        return level.getBlockEntity(pos) instanceof InfiniteFluidBlockEntity entity ? entity : null;
    }

    /**
     * Always clicks the top face of HERE with the main hand, then returns what the hand holds
     * afterwards, so a filled bucket or a kept stack can be checked.
     */
    ItemStack click(Player player, ItemStack held) {
        player.setItemInHand(MAIN_HAND, held);
        Minecraft.getInstance().gameMode.useItemOn(player, MAIN_HAND, new BlockHitResult(Direction.UP, HERE));
        return player.getItemInHand(MAIN_HAND);
    }

    /**
     * Ticks the level before reading, so states(4, ...) followed by states(1, ...) observes the
     * fifth tick; the result is the list's toString, e.g. [minecraft:cauldron].
     */
    String states(int ticks, BlockPos... positions) {
        for (int i = 0; i < ticks; i++) level.tick();
        return Arrays.stream(positions).map(level::getBlockState).toList().toString();
    }

    /**
     * The expected strings hold only the three settings, e.g. {AutoFill=true, VoidFluid=false,
     * TickRate=10}.
     */
    String saved(BlockEntity entity) { return entity.saveWithoutMetadata(level.registryAccess()).toString(); }

    /**
     * A tag carrying only TickRate, used to load a rate missing from the menu's list, such as 7,
     * or to show that other keys keep their values.
     */
    static CompoundTag tag(int tickRate) {
        CompoundTag tag = new CompoundTag();
        tag.putInt("TickRate", tickRate);
        return tag;
    }

    /**
     * Reads each button's current text in screen order, so a relabel after a press shows.
     */
    static String labels(List<Button> buttons) { return buttons.stream().map(button -> button.getMessage().getString()).toList().toString(); }

    @Test
    void loadingRegistersBlocksItemsOneEntityTypeMenuAndTab() {
        // A single block entity type must accept all three infinite blocks, and the tab must list
        // them and the configurator, one of each, in this order.
        for (Block block : List.of(lava, water, milk)) assertTrue(ModBlockEntities.INFINITE_FLUID_BE.get().isValid(block.defaultBlockState()));
        assertNotNull(ModMenuTypes.INFINITE_FLUID_MENU.get());
        assertNotNull(((InfiniteFluidBlock) milk).getFluid());
        assertEquals("Infinite Fluids", InfiniteLavaMod.TAB.get().getDisplayName().getString());
        assertEquals("[1 infinitelava:infinite_lava_block, 1 infinitelava:infinite_water_block, 1 infinitelava:infinite_milk_block, "
                + "1 infinitelava:infinite_configurator]", InfiniteLavaMod.TAB.get().getDisplayItems().toString());
    }

    @Test
    void oneEmptyBucketBecomesTheBlocksOwnFilledBucketInHand() {
        Map.of(lava, LAVA_BUCKET, water, WATER_BUCKET, milk, MILK_BUCKET).forEach((block, bucket) -> {
            // A fresh survival player clicks each block with a single empty bucket, and the hand
            // must end up holding that block's own filled bucket.
            place(HERE, block);
            assertSame(bucket, click(new Player(level, false), new ItemStack(BUCKET)).getItem());
        });
    }

    @Test
    void creativeKeepsItsBucketAStackSendsTheFilledOneAwayAndAFluidContainerGoesFirst() {
        place(HERE, water);
        Player creative = new Player(level, true);
        // A creative player keeps the empty bucket in hand on both clicks, yet the inventory gains
        // the water bucket only once.
        click(creative, new ItemStack(BUCKET));
        assertSame(BUCKET, click(creative, new ItemStack(BUCKET)).getItem());
        assertEquals(1, creative.getInventory().items.stream().filter(stack -> stack.getItem() == WATER_BUCKET).count());
        // From a stack of 3 buckets, one is used and the filled bucket goes into the inventory,
        // leaving 2 in hand.
        assertEquals(2, click(player, new ItemStack(BUCKET, 3)).getCount());
        assertTrue(player.getInventory().contains(new ItemStack(WATER_BUCKET)));
        // Fills slots 1 to 35, every slot but the selected slot 0, so the next filled bucket has
        // no room and must be dropped into the level.
        Collections.fill(player.getInventory().items.subList(1, 36), new ItemStack(MILK_BUCKET));
        assertEquals(1, click(player, player.getItemInHand(MAIN_HAND)).getCount());
        assertEquals("[1 minecraft:water_bucket]", level.getDrops().toString());

        Player holder = new Player(level, false);
        // A held CELL is filled through its fluid handler up to its 4000 capacity instead of being
        // swapped, and no bucket sound plays.
        assertSame(CELL, click(holder, new ItemStack(CELL)).getItem());
        assertEquals(List.of(WATER, 4000), List.of(CELL_TANK.fluid.getFluid(), CELL_TANK.fluid.getAmount()));
        assertNull(holder.getLastSound());
    }

    @Test
    void everySideDrainsItsOwnFluidAndTakesItOnlyWhileVoiding() {
        InfiniteFluidBlockEntity entity = place(HERE, lava);
        // With voiding on by default, every side must give 250 of lava but none of water, take a
        // full 1000 of lava and refuse water.
        for (Direction side : Direction.values()) {
            IFluidHandler handler = level.getCapability(BLOCK, HERE, side);
            assertEquals(List.of(250, 0, 1000, 0), List.of(handler.drain(new FluidStack(LAVA, 250), EXECUTE).getAmount(),
                    handler.drain(new FluidStack(WATER, 250), EXECUTE).getAmount(),
                    handler.fill(new FluidStack(LAVA, 1000), EXECUTE), handler.fill(new FluidStack(WATER, 1000), EXECUTE)));
        }
        // With voiding off, the same lava fill must be refused.
        entity.setVoidFluid(false);
        assertEquals(0, level.getCapability(BLOCK, HERE, Direction.UP).fill(new FluidStack(LAVA, 1000), EXECUTE));
    }

    @Test
    void autoFillFillsTanksAndCauldronsOnlyWhenOnAndOnItsTicks() {
        InfiniteFluidBlockEntity entity = place(HERE, lava);
        place(at(0, 1), TANK);
        place(at(0, -1), CAULDRON);
        place(at(1, 0), INFINITE_TANK);
        place(at(9, 0), water).setAutoFill(true);
        place(at(9, 1), CAULDRON);
        place(at(9, -1), WATER_CAULDRON);
        place(at(20, 0), milk).setAutoFill(true);
        place(at(20, 1), CAULDRON);
        // For the first 5 ticks lava's auto-fill is off, so only the water block's empty cauldron
        // fills; the full water cauldron stays at level 3 and milk's cauldron stays plain.
        assertEquals("[minecraft:cauldron, minecraft:water_cauldron{level=3}, minecraft:water_cauldron{level=3}, minecraft:cauldron]",
                states(5, at(0, -1), at(9, 1), at(9, -1), at(20, 1)));
        entity.setAutoFill(true);
        // With the default rate of 5, the cauldron must still be empty after 4 more ticks and
        // filled after a fifth.
        assertEquals("[minecraft:cauldron]", states(4, at(0, -1)));
        assertEquals("[minecraft:lava_cauldron]", states(1, at(0, -1)));
        Tank tank = (Tank) level.getBlockEntity(at(0, 1));
        // By then the tank above holds the full 4000 of lava.
        assertEquals(List.of(LAVA, 4000), List.of(tank.fluid.getFluid(), tank.fluid.getAmount()));
        assertTrue(((Tank) level.getBlockEntity(at(1, 0))).fluid.isEmpty());
    }

    @Test
    void configuratorScreenButtonsChangeTheSettingsAndTheirLabels() {
        InfiniteFluidBlockEntity entity = place(HERE, lava);
        click(player, new ItemStack(ModItems.INFINITE_CONFIGURATOR.get()));
        var screen = Minecraft.getInstance().screen;
        assertEquals("[Auto Fill: OFF, Void Fluid: ON, Fill Every: 5 Ticks]", labels(screen.children()));
        // Labels are checked only after screen.tick. The save must show the same values, so each
        // press reaches the block entity.
        screen.children().forEach(Button::onPress);
        screen.tick();
        assertEquals("[Auto Fill: ON, Void Fluid: OFF, Fill Every: 10 Ticks]", labels(screen.children()));
        assertEquals("{AutoFill=true, VoidFluid=false, TickRate=10}", saved(entity));
        InfiniteFluidMenu menu = (InfiniteFluidMenu) player.containerMenu;
        assertFalse(menu.clickMenuButton(player, 3));
        // Rate 7 is not in the menu's list, so indexOf gives -1 and the first press picks index 0,
        // rate 1; the next four give 5, 10, 20 and back to 1.
        entity.loadWithComponents(tag(7), level.registryAccess());
        List<Integer> rates = new ArrayList<>();
        for (int press = 0; press < 5; press++) {
            menu.clickMenuButton(player, 2);
            rates.add(menu.getTickRate());
        }
        assertEquals(List.of(1, 5, 10, 20, 1), rates);
        // Pressing all three again flips both switches back and moves the rate from 1 to 5.
        screen.children().forEach(Button::onPress);
        assertEquals("{AutoFill=false, VoidFluid=true, TickRate=5}", saved(entity));
    }

    @Test
    void settingsComeBackFromTheTagAndMissingKeysKeepTheDefaults() {
        InfiniteFluidBlockEntity entity = place(HERE, water), loaded = new InfiniteFluidBlockEntity(HERE, null);
        entity.setAutoFill(true);
        entity.setVoidFluid(false);
        // The tag holds only TickRate, so AutoFill and VoidFluid must keep the values just set, as
        // the round-tripped save shows.
        entity.loadWithComponents(tag(20), level.registryAccess());
        loaded.loadWithComponents(entity.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertEquals("{AutoFill=true, VoidFluid=false, TickRate=20}", saved(loaded));
        loaded = new InfiniteFluidBlockEntity(HERE, null);
        // An empty tag must leave a fresh entity at its defaults: auto-fill off, voiding on, rate
        // 5.
        loaded.loadWithComponents(new CompoundTag(), level.registryAccess());
        assertEquals("{AutoFill=false, VoidFluid=true, TickRate=5}", saved(loaded));
    }

    @Test
    void breakingDropsTheBlockOnceAndPickBlockGivesIt() {
        place(HERE, milk);
        // Breaking with drops must yield exactly one milk block item, and the pick-block stack
        // must be the block's own item.
        level.destroyBlock(HERE, true);
        assertEquals("[1 infinitelava:infinite_milk_block]", level.getDrops().toString());
        assertSame(milk.asItem(), milk.getCloneItemStack(level, HERE, milk.defaultBlockState()).getItem());
    }
}
