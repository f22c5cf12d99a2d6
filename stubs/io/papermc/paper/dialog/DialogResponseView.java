// Stand-in for Paper's API.
package io.papermc.paper.dialog;

import java.util.*;

public record DialogResponseView(Map<String, String> texts) {
    public String getText(String key) { return texts.getOrDefault(key, ""); }
}
