// Stand-in for Brigadier: a list of suggested texts.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class Suggestions {
    private final List<String> list;

    Suggestions(List<String> list) {
        this.list = List.copyOf(new ArrayList<>(new LinkedHashSet<>(list)));
    }

    public List<String> getList() {
        return list;
    }
}
