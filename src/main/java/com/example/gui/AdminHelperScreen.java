/*
 * Main menu screen with two tabs that share one framed panel. method_25426 computes the panel
 * bounds from the screen size, adds both tab buttons and initializes only the current tab.
 * Switching tabs calls method_37067 and then reruns method_25426, which builds the buttons and the
 * new tab's widgets again. Rendering and scrolling go to the current tab only. The tabs call back
 * through addChild, removeChild and reloadCommands to manage widgets on this screen.
 */
package com.example.gui;

import com.example.gui.tab.CommandsTab;
import com.example.gui.tab.PlayersTab;
import com.example.gui.widget.GuiUtil;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_6379;

public class AdminHelperScreen extends class_437 {

    private static final int MARGIN = 20;
    private static final int TAB_BAR_HEIGHT = 24;

    private enum Tab {
        COMMANDS,
        PLAYERS
    }

    /**
     * Both tab objects are created once per screen and reused on every re-init and tab switch.
     */
    private final CommandsTab commandsTab = new CommandsTab(this);
    private final PlayersTab playersTab = new PlayersTab(this);

    private Tab currentTab = Tab.COMMANDS;
    private class_4185 commandsTabButton;
    private class_4185 playersTabButton;

    private int panelLeft;
    private int panelTop;
    private int panelRight;
    private int panelBottom;

    public AdminHelperScreen() {
        super(class_2561.method_43471("gui.adminhelper.title"));
    }

    @Override
    protected void method_25426() {
        panelLeft = MARGIN;
        panelRight = this.field_22789 - MARGIN;
        // The panel starts below the tab bar plus a 6-pixel gap: with MARGIN 20 and TAB_BAR_HEIGHT
        // 24, panelTop is 50, while the buttons sit at y 20 with height 20.
        panelTop = MARGIN + TAB_BAR_HEIGHT + 6;
        panelBottom = this.field_22790 - MARGIN;

        int tabWidth = 120;
        commandsTabButton = class_4185.method_46430(class_2561.method_43471("gui.adminhelper.tab_commands"), btn -> switchTab(Tab.COMMANDS))
                .method_46434(panelLeft, MARGIN, tabWidth, 20)
                .method_46431();

        playersTabButton = class_4185.method_46430(class_2561.method_43471("gui.adminhelper.tab_players"), btn -> switchTab(Tab.PLAYERS))
                .method_46434(panelLeft + tabWidth + 4, MARGIN, tabWidth, 20)
                .method_46431();

        method_37063(commandsTabButton);
        method_37063(playersTabButton);

        if (currentTab == Tab.COMMANDS) {
            commandsTab.init(panelLeft, panelTop, panelRight, panelBottom);
        } else {
            playersTab.init(panelLeft, panelTop, panelRight, panelBottom);
        }
    }

    private void switchTab(Tab tab) {
        this.currentTab = tab;
        this.method_37067();
        this.method_25426();
    }

    public void removeChild(class_339 widget) {
        this.method_37066(widget);
    }

    public <T extends class_364 & class_4068 & class_6379> T addChild(T widget) {
        return method_37063(widget);
    }

    public void reloadCommands() {
        commandsTab.rebuildGrid();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);

        // The dark backdrop starts at MARGIN - 4 rather than at panelTop, so it also covers the
        // tab buttons, and it reaches 4 pixels beyond each panel edge.
        context.method_25294(panelLeft - 4, MARGIN - 4, panelRight + 4, panelBottom + 4, 0xB0101010);
        GuiUtil.drawBorder(context, panelLeft - 4, MARGIN - 4, panelRight - panelLeft + 8, panelBottom - MARGIN + 8, 0xFF3A3A3A);

        // This runs every frame, so buttons recreated by a re-init get their enabled state before
        // they are drawn.
        highlightActiveTab();

        // This method never calls super.method_25394, so the tab buttons are drawn explicitly
        // here, after the backdrop so they appear over it.
        commandsTabButton.method_25394(context, mouseX, mouseY, delta);
        playersTabButton.method_25394(context, mouseX, mouseY, delta);

        if (currentTab == Tab.COMMANDS) {
            commandsTab.render(context, mouseX, mouseY, delta);
        } else {
            playersTab.render(context, mouseX, mouseY, delta);
        }
    }

    private void highlightActiveTab() {
        // The button of the current tab is disabled; the other one stays clickable.
        boolean commandsActive = currentTab == Tab.COMMANDS;
        commandsTabButton.field_22763 = !commandsActive;
        playersTabButton.field_22763 = commandsActive;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        boolean handled;
        if (currentTab == Tab.COMMANDS) {
            handled = commandsTab.mouseScrolled(mouseX, mouseY, amount);
        } else {
            handled = playersTab.mouseScrolled(mouseX, mouseY, amount);
        }
        // The default handling runs only when the current tab did not consume the scroll.
        return handled || super.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
