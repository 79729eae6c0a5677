/*
 * Shows the saved command list as a three-column grid of buttons inside a panel, under a toolbar
 * holding an add button and an edit-mode toggle. init stores the panel bounds, creates both
 * toolbar buttons and calls rebuildGrid. rebuildGrid replaces the grid widgets with ones built
 * from CommandConfigManager.getCommands() and positions them through layoutGrid. mouseScrolled and
 * layoutGrid share scrollOffset. render draws the toolbar, then either a no-commands message or
 * the grid buttons flagged visible, and a grid press opens the editor or runs the command
 * depending on editMode.
 */
package com.example.gui.tab;

import com.example.config.CommandConfigManager;
import com.example.config.CommandEntry;
import com.example.gui.AdminHelperScreen;
import com.example.gui.screen.AddEditCommandScreen;
import com.example.gui.widget.CommandButtonWidget;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_7919;

public class CommandsTab {
    /**
     * Cell geometry: each column step is CELL_WIDTH + CELL_SPACING = 126 pixels and each row step
     * CELL_HEIGHT + CELL_SPACING = 30 pixels.
     */
    private static final int COLUMNS = 3;
    private static final int CELL_WIDTH = 120;
    private static final int CELL_HEIGHT = 24;
    private static final int CELL_SPACING = 6;
    private static final int TOOLBAR_HEIGHT = 24;

    private final AdminHelperScreen parent;
    private final List<CommandButtonWidget> gridButtons = new ArrayList<>();
    private class_4185 addButton;
    private class_4185 editToggleButton;
    private boolean editMode = false;
    /**
     * Pixels the grid is shifted upward; mouseScrolled keeps it between 0 and maxScroll().
     */
    private int scrollOffset = 0;

    private int panelLeft;
    private int panelTop;
    private int panelRight;
    private int panelBottom;

    public CommandsTab(AdminHelperScreen parent) {
        this.parent = parent;
    }

    public void init(int left, int top, int right, int bottom) {
        this.panelLeft = left;
        this.panelTop = top;
        this.panelRight = right;
        this.panelBottom = bottom;

        // The add path passes null to AddEditCommandScreen, while a grid press in edit mode passes
        // the existing entry instead.
        addButton = class_4185.method_46430(class_2561.method_43471("gui.adminhelper.add_command"),
                button -> class_310.method_1551().method_1507(new AddEditCommandScreen(parent, null)))
            .method_46434(left, top, 140, 20)
            .method_46431();
        parent.addChild(addButton);

        // The handler reads the editToggleButton field, which is assigned once method_46431
        // returns and before any press can happen, and relabels the button to match the flipped
        // flag.
        editToggleButton = class_4185.method_46430(editModeText(), button -> {
                editMode = !editMode;
                editToggleButton.method_25355(editModeText());
            })
            .method_46434(right - 100, top, 100, 20)
            .method_46436(class_7919.method_47407(class_2561.method_43471("gui.adminhelper.edit_mode_tooltip")))
            .method_46431();
        parent.addChild(editToggleButton);

        rebuildGrid();
    }

    /**
     * Old widgets are removed from the parent before the list is cleared, so repeated calls leave
     * no stale buttons registered.
     */
    public void rebuildGrid() {
        for (CommandButtonWidget w : gridButtons) {
            parent.removeChild(w);
        }
        gridButtons.clear();

        List<CommandEntry> commands = CommandConfigManager.getCommands();
        for (CommandEntry entry : commands) {
            CommandButtonWidget widget = new CommandButtonWidget(0, 0, CELL_WIDTH, CELL_HEIGHT, entry,
                () -> onGridButtonPressed(entry));
            gridButtons.add(widget);
            parent.addChild(widget);
        }

        layoutGrid();
    }

    private void onGridButtonPressed(CommandEntry entry) {
        if (editMode) {
            class_310.method_1551().method_1507(new AddEditCommandScreen(parent, entry));
        } else {
            class_310 client = class_310.method_1551();
            // With field_1724 null, a press outside edit mode does nothing.
            if (client.field_1724 != null) {
                client.field_1724.field_3944.method_45730(entry.command);
            }
        }
    }

    private class_2561 editModeText() {
        return editMode
            ? class_2561.method_43471("gui.adminhelper.edit_mode_on")
            : class_2561.method_43471("gui.adminhelper.edit_mode_off");
    }

    private void layoutGrid() {
        // The grid starts 8 pixels below the toolbar row.
        int gridTop = panelTop + TOOLBAR_HEIGHT + 8;

        for (int i = 0; i < gridButtons.size(); i++) {
            // Row-major placement: index 4 gives col 1, row 1, so x = panelLeft + 126 and y =
            // gridTop + 30 - scrollOffset.
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            int x = panelLeft + col * (CELL_WIDTH + CELL_SPACING);
            int y = gridTop + row * (CELL_HEIGHT + CELL_SPACING) - scrollOffset;

            CommandButtonWidget widget = gridButtons.get(i);
            widget.method_46421(x);
            widget.method_46419(y);
            // A cell counts as visible while any part of it overlaps gridTop to panelBottom; both
            // widget flags take that result, and render draws only widgets whose field_22764 is
            // set.
            boolean visible = y + CELL_HEIGHT >= gridTop && y <= panelBottom;
            widget.field_22764 = visible;
            widget.field_22763 = visible;
        }
    }

    private int maxScroll() {
        int gridTop = panelTop + TOOLBAR_HEIGHT + 8;
        // Ceiling division: 7 commands give (7 + 2) / 3 = 3 rows and 90 pixels of content, so with
        // 60 visible pixels the limit is 30; it stays 0 when everything fits.
        int rows = (gridButtons.size() + COLUMNS - 1) / COLUMNS;
        int contentHeight = rows * (CELL_HEIGHT + CELL_SPACING);
        int visibleHeight = panelBottom - gridTop;
        return Math.max(0, contentHeight - visibleHeight);
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double verticalAmount) {
        // Scrolls outside the panel bounds are reported as unhandled by returning false.
        if (mouseX < panelLeft || mouseX > panelRight || mouseY < panelTop || mouseY > panelBottom) {
            return false;
        }
        // A positive amount scrolls toward the top: 1.0 lowers the offset by 14 pixels, and
        // because the cast truncates, 0.5 moves it by 7.
        scrollOffset -= (int) (verticalAmount * 14);
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        layoutGrid();
        return true;
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        addButton.method_25394(context, mouseX, mouseY, delta);
        editToggleButton.method_25394(context, mouseX, mouseY, delta);

        int gridTop = panelTop + TOOLBAR_HEIGHT + 8;
        if (gridButtons.isEmpty()) {
            context.method_27534(class_310.method_1551().field_1772,
                class_2561.method_43471("gui.adminhelper.no_commands"),
                (panelLeft + panelRight) / 2, gridTop + 10, 0xFFAAAAAA);
            return;
        }

        context.method_44379(panelLeft, gridTop, panelRight, panelBottom);
        for (CommandButtonWidget widget : gridButtons) {
            if (widget.field_22764) {
                widget.method_25394(context, mouseX, mouseY, delta);
            }
        }
        context.method_44380();
    }
}
