// Stand-in for the host (the modelling tool): hands out the editors of a product.
package com.change_vision.jude.api.imp;

public interface EditorFactory {
    <T> T createEditor(Class<T> editorInterface);
}
