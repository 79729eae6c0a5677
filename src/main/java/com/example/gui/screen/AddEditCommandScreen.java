/*
 * Add-or-edit form for one command button: a null entry means add mode, otherwise the entry's
 * values fill the inputs. A row of palette swatches tracks a single selected colour. Save trims
 * and validates the input, writes it through CommandConfigManager and asks the parent to rebuild
 * its grid. Save, Delete and Cancel all finish through method_25419, which shows the parent screen
 * again.
 */
package com.example.gui.screen;

import com.example.config.CommandConfigManager;
import com.example.config.CommandEntry;
import com.example.gui.AdminHelperScreen;
import com.example.gui.widget.ColorSwatchWidget;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class AddEditCommandScreen extends class_437 {

    /**
     * These are the colour choices for the swatches; the first one is the default for new
     * commands.
     */
    private static final int[] PALETTE = {
            0xFFB00020, // red
            0xFF2E7D32, // green
            0xFF1565C0, // blue
            0xFFF9A825, // amber
            0xFF6A1B9A, // purple
            0xFFEF6C00, // orange
            0xFF00838F, // teal
            0xFF424242, // grey
    };

    private final AdminHelperScreen parent;
    private final CommandEntry existing;

    private class_342 nameField;
    private class_342 commandField;
    private final List<ColorSwatchWidget> swatches = new ArrayList<>();
    private int selectedColor;

    public AddEditCommandScreen(AdminHelperScreen parent, CommandEntry existing) {
        super(existing == null
                ? class_2561.method_43471("gui.adminhelper.add_command")
                : class_2561.method_43471("gui.adminhelper.edit_command"));
        this.parent = parent;
        this.existing = existing;
        // An edited entry keeps its saved colour even when that colour is not in PALETTE, and in
        // that case no swatch starts selected.
        this.selectedColor = (existing != null) ? existing.colorArgb : PALETTE[0];
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int top = this.field_22790 / 2 - 70;

        nameField = new class_342(field_22793, centerX - 100, top + 20, 200, 20, class_2561.method_43471("gui.adminhelper.button_name"));
        nameField.method_1880(32);
        if (existing != null) nameField.method_1852(existing.name);
        method_37063(nameField);

        commandField = new class_342(field_22793, centerX - 100, top + 50, 200, 20, class_2561.method_43471("gui.adminhelper.command_no_slash"));
        commandField.method_1880(256);
        if (existing != null) commandField.method_1852(existing.command);
        method_37063(commandField);

        // method_25426 can run more than once on this instance, so the list is cleared first;
        // otherwise old swatches would stay in the selection loop.
        swatches.clear();
        int swatchSize = 18;
        int gap = 4;
        // With 8 colours of 18 pixels and 7 gaps of 4, the row is 172 wide, so it starts at
        // centerX - 86.
        int swatchTotalWidth = PALETTE.length * swatchSize + (PALETTE.length - 1) * gap;
        int swatchStartX = centerX - swatchTotalWidth / 2;
        int swatchY = top + 80;

        for (int i = 0; i < PALETTE.length; i++) {
            int color = PALETTE[i];
            ColorSwatchWidget swatch = new ColorSwatchWidget(
                    swatchStartX + i * (swatchSize + gap),
                    swatchY,
                    swatchSize,
                    color,
                    () -> selectColor(color)
            );
            swatch.setSelected(color == selectedColor);
            swatches.add(swatch);
            method_37063(swatch);
        }

        method_37063(class_4185.method_46430(class_2561.method_43471("gui.adminhelper.save"), btn -> onSave())
                .method_46434(centerX - 100, top + 110, 95, 20)
                .method_46431());

        // Edit mode puts Delete beside Save and moves Cancel to a full-width row below; add mode
        // puts Cancel beside Save.
        if (existing != null) {
            method_37063(class_4185.method_46430(class_2561.method_43471("gui.adminhelper.delete"), btn -> onDelete())
                    .method_46434(centerX + 5, top + 110, 95, 20)
                    .method_46431());
        } else {
            method_37063(class_4185.method_46430(class_2561.method_43471("gui.adminhelper.cancel"), btn -> method_25419())
                    .method_46434(centerX + 5, top + 110, 95, 20)
                    .method_46431());
        }

        if (existing != null) {
            method_37063(class_4185.method_46430(class_2561.method_43471("gui.adminhelper.cancel"), btn -> method_25419())
                    .method_46434(centerX - 100, top + 135, 200, 20)
                    .method_46431());
        }
    }

    private void selectColor(int color) {
        selectedColor = color;
        for (ColorSwatchWidget s : swatches) {
            // Matching by colour value leaves exactly one swatch selected, because the palette
            // values are all distinct.
            s.setSelected(s.getColorArgb() == color);
        }
    }

    private void onSave() {
        String name = nameField.method_1882().trim();
        String cmd = commandField.method_1882().trim();

        // Strip a leading slash if present.
        if (cmd.startsWith("/")) cmd = cmd.substring(1);

        // The slash is stripped before this check, so an input of only "/" counts as empty, and
        // the form neither saves nor closes.
        if (name.isEmpty() || cmd.isEmpty()) return;

        if (existing == null) {
            CommandConfigManager.add(new CommandEntry(name, cmd, selectedColor));
        } else {
            CommandConfigManager.update(existing.id, name, cmd, selectedColor);
        }

        // The parent grid is rebuilt before returning, so the new or changed button is there when
        // the parent is shown again.
        parent.reloadCommands();
        method_25419();
    }

    private void onDelete() {
        // The guard covers add mode, where no Delete button exists; the screen still closes either
        // way.
        if (existing != null) {
            CommandConfigManager.remove(existing.id);
            parent.reloadCommands();
        }
        method_25419();
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        // The title sits 20 pixels above top, because top is height/2 - 70, and the Color label at
        // top + 68 sits 12 pixels above the swatch row at top + 80.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 90, 0xFFFFFFFF);

        context.method_25303(this.field_22793, "Color:", this.field_22789 / 2 - 100, this.field_22790 / 2 - 70 + 68, 0xFFAAAAAA);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
