/*
 * Lists the entries from client.method_1562().method_2880() as rows, each with a name, a
 * name-coloured square, a favourite star and two teleport buttons, filtered by a search field.
 * render calls rebuildRows every frame. rebuildRows compares a sorted name list and the search
 * text against the previous ones, and only when either differs does it recreate the row buttons,
 * sort the rows and lay them out. lastEntryNames also serves as an invalidation flag: init and a
 * star press reset it to an empty list to force the next rebuild. scrollOffset is shared by
 * mouseScrolled, rebuildRows and layoutRows.
 */
package com.example.gui.tab;

import com.example.config.PlayerFavoritesManager;
import com.example.gui.AdminHelperScreen;
import com.example.gui.widget.GuiUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_640;
import net.minecraft.class_7919;

public class PlayersTab {
    /**
     * Matched case-insensitively; this name sorts first and is drawn with a GOLD border and GOLD
     * text.
     */
    private static final String PRIORITY_PLAYER = "ExamplePlayer";
    private static final int GOLD = 0xFFFFD700;
    private static final int ROW_HEIGHT = 22;
    private static final int ROW_SPACING = 2;
    private static final int HEAD_SIZE = 16;

    private final AdminHelperScreen parent;
    private class_342 searchField;
    private final List<Row> rows = new ArrayList<>();
    /**
     * Sorted names from the last rebuild; together with lastSearchText it decides whether
     * rebuildRows can skip its work.
     */
    private List<String> lastEntryNames = new ArrayList<>();
    private String lastSearchText = "";

    private int panelLeft;
    private int panelTop;
    private int panelRight;
    private int panelBottom;
    private int scrollOffset = 0;

    public PlayersTab(AdminHelperScreen parent) {
        this.parent = parent;
    }

    public void init(int left, int top, int right, int bottom) {
        this.panelLeft = left;
        this.panelTop = top;
        this.panelRight = right;
        this.panelBottom = bottom;

        // init may run again on an existing tab, so the text already typed is carried over into
        // the new search field.
        String previousSearch = searchField != null ? searchField.method_1882() : "";
        searchField = new class_342(class_310.method_1551().field_1772,
            left, top, right - left, 20, class_2561.method_43471("gui.adminhelper.search_players"));
        searchField.method_1852(previousSearch);
        searchField.method_47404(class_2561.method_43471("gui.adminhelper.search_players"));
        parent.addChild(searchField);

        // An empty list makes the next rebuildRows run past its change check whenever any players
        // are present.
        lastEntryNames = List.of();
        rebuildRows();
    }

    private void rebuildRows() {
        class_310 client = class_310.method_1551();
        // Without that connection object there is no list to read, so the rows stay as they were.
        if (client.method_1562() == null) {
            return;
        }

        String search = searchField.method_1882().toLowerCase();
        List<class_640> entries = new ArrayList<>(client.method_1562().method_2880());
        // Names are sorted before comparing, so a list that is only reordered does not count as a
        // change.
        List<String> currentNames = entries.stream()
            .map(e -> e.method_2966().getName())
            .sorted().toList();
        // Skip rebuilding while neither the player list nor the search text changed
        if (currentNames.equals(lastEntryNames) && search.equals(lastSearchText)) {
            return;
        }
        lastEntryNames = currentNames;
        lastSearchText = search;

        // Case-insensitive substring match, so an empty search keeps every entry. In the sort
        // below, each key compares a negated boolean, so matches (false) come before non-matches
        // (true): the priority player first, then favourites, then by lowercase name.
        entries.removeIf(e -> !e.method_2966().getName().toLowerCase().contains(search));
        // Priority player first, then favorites, then alphabetical
        entries.sort(Comparator
            .comparing((class_640 e) -> !e.method_2966().getName().equalsIgnoreCase(PRIORITY_PLAYER))
            .thenComparing(e -> !PlayerFavoritesManager.isFavorite(e.method_2966().getName()))
            .thenComparing(e -> e.method_2966().getName().toLowerCase()));

        // All three buttons of every old row are unregistered from the parent before new ones are
        // added, so each rebuild leaves no orphaned children.
        for (Row row : rows) {
            parent.removeChild(row.starButton);
            parent.removeChild(row.tpToThemButton);
            parent.removeChild(row.tpToMeButton);
        }
        rows.clear();

        for (class_640 entry : entries) {
            String name = entry.method_2966().getName();
            boolean favorite = PlayerFavoritesManager.isFavorite(name);
            // The glyph is fixed when the row is built; clearing lastEntryNames makes the next
            // render rebuild the rows, which picks up the new glyph and the new favourite order.
            class_4185 star = class_4185.method_46430(class_2561.method_43470(favorite ? "★" : "☆"), b -> {
                    PlayerFavoritesManager.toggleFavorite(name);
                    lastEntryNames = List.of();
                })
                .method_46434(0, 0, HEAD_SIZE, ROW_HEIGHT)
                .method_46436(class_7919.method_47407(class_2561.method_43471("gui.adminhelper.favorite_tooltip")))
                .method_46431();
            // All three buttons are created at 0,0, and layoutRows gives them their real
            // positions.
            class_4185 tpToThem = class_4185.method_46430(class_2561.method_43470("⇒"), b -> runTeleport(name, true))
                .method_46434(0, 0, 20, ROW_HEIGHT)
                .method_46436(class_7919.method_47407(class_2561.method_43471("gui.adminhelper.tp_to_them_tooltip")))
                .method_46431();
            class_4185 tpToMe = class_4185.method_46430(class_2561.method_43470("⇐"), b -> runTeleport(name, false))
                .method_46434(0, 0, 20, ROW_HEIGHT)
                .method_46436(class_7919.method_47407(class_2561.method_43471("gui.adminhelper.tp_to_me_tooltip")))
                .method_46431();
            parent.addChild(star);
            parent.addChild(tpToThem);
            parent.addChild(tpToMe);
            rows.add(new Row(entry, star, tpToThem, tpToMe));
        }

        // A shorter list may no longer reach the old offset, so it is clamped again.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        layoutRows();
    }

    private void runTeleport(String targetName, boolean toThem) {
        class_310 client = class_310.method_1551();
        // Without a local player, nothing is sent.
        if (client.field_1724 == null) {
            return;
        }
        String selfName = client.field_1724.method_7334().getName();
        // toThem moves the local player to the target; otherwise the target is moved to the local
        // player. With self A and target B, true gives "tp A B" and false gives "tp B A".
        String command = toThem ? "tp " + selfName + " " + targetName : "tp " + targetName + " " + selfName;
        client.field_1724.field_3944.method_45730(command);
    }

    private void layoutRows() {
        // The list starts 24 pixels below the panel top, under the 20-pixel search field.
        int listTop = panelTop + 24;
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            // Row i sits i * 24 pixels down; y is stored on the row so render can draw the border,
            // square and name at the same height.
            int y = listTop + i * (ROW_HEIGHT + ROW_SPACING) - scrollOffset;
            row.y = y;
            row.starButton.method_46421(panelLeft);
            row.starButton.method_46419(y);
            // The right edge holds tpToMe (20 wide), with tpToThem at panelRight - 42, 2 pixels to
            // its left; the star takes the left edge.
            row.tpToMeButton.method_46421(panelRight - 20);
            row.tpToMeButton.method_46419(y);
            row.tpToThemButton.method_46421(panelRight - 42);
            row.tpToThemButton.method_46419(y);

            // Partly covered rows still count as visible. render checks only the star's
            // field_22764, so all three buttons must get the same value.
            boolean visible = y + ROW_HEIGHT >= listTop && y <= panelBottom;
            row.starButton.field_22764 = visible;
            row.starButton.field_22763 = visible;
            row.tpToThemButton.field_22764 = visible;
            row.tpToThemButton.field_22763 = visible;
            row.tpToMeButton.field_22764 = visible;
            row.tpToMeButton.field_22763 = visible;
        }
    }

    private int maxScroll() {
        int listTop = panelTop + 24;
        // Example: 10 rows need 240 pixels, so with 200 visible pixels the offset can reach 40; it
        // is 0 when all rows fit.
        int contentHeight = rows.size() * (ROW_HEIGHT + ROW_SPACING);
        int visibleHeight = panelBottom - listTop;
        return Math.max(0, contentHeight - visibleHeight);
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double verticalAmount) {
        if (mouseX < panelLeft || mouseX > panelRight || mouseY < panelTop || mouseY > panelBottom) {
            return false;
        }
        // Same step as the command grid: each unit of verticalAmount moves 14 pixels, positive
        // toward the top.
        scrollOffset -= (int) (verticalAmount * 14);
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        layoutRows();
        return true;
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        // Calling this every frame is how joins, leaves and search typing show up, while the
        // change check keeps most frames from recreating widgets.
        rebuildRows();

        searchField.method_25394(context, mouseX, mouseY, delta);

        int listTop = panelTop + 24;
        if (rows.isEmpty()) {
            context.method_27534(class_310.method_1551().field_1772,
                class_2561.method_43471("gui.adminhelper.no_players"),
                (panelLeft + panelRight) / 2, listTop + 10, 0xFFAAAAAA);
            return;
        }

        context.method_44379(panelLeft, listTop, panelRight, panelBottom);
        for (Row row : rows) {
            if (!row.starButton.field_22764) {
                continue;
            }
            String name = row.entry.method_2966().getName();
            boolean isPriorityPlayer = name.equalsIgnoreCase(PRIORITY_PLAYER);
            // 18 pixels leaves room for the 16-pixel star at panelLeft plus a 2-pixel gap.
            int rowLeft = panelLeft + 18;
            if (isPriorityPlayer) {
                GuiUtil.drawBorder(context, panelLeft, row.y, panelRight - panelLeft, ROW_HEIGHT, GOLD);
            }
            // Placeholder head: a solid colour derived from the name
            int avatarColor = 0xFF000000 | (Math.abs(name.hashCode()) & 0xFFFFFF);
            context.method_25294(rowLeft, row.y + 3, rowLeft + HEAD_SIZE, row.y + 3 + HEAD_SIZE, avatarColor);
            GuiUtil.drawBorder(context, rowLeft, row.y + 3, HEAD_SIZE, HEAD_SIZE, 0xFF1A1A1A);
            int textColor = isPriorityPlayer ? GOLD : 0xFFFFFFFF;
            context.method_25303(class_310.method_1551().field_1772, name,
                rowLeft + HEAD_SIZE + 4, row.y + 7, textColor);
            row.starButton.method_25394(context, mouseX, mouseY, delta);
            row.tpToThemButton.method_25394(context, mouseX, mouseY, delta);
            row.tpToMeButton.method_25394(context, mouseX, mouseY, delta);
        }
        context.method_44380();
    }

    /**
     * Holds one player's entry, its three buttons, and the y that layoutRows sets for render.
     */
    private static class Row {
        final class_640 entry;
        final class_4185 starButton;
        final class_4185 tpToThemButton;
        final class_4185 tpToMeButton;
        int y;

        Row(class_640 entry, class_4185 starButton, class_4185 tpToThemButton, class_4185 tpToMeButton) {
            this.entry = entry;
            this.starButton = starButton;
            this.tpToThemButton = tpToThemButton;
            this.tpToMeButton = tpToMeButton;
        }
    }
}
