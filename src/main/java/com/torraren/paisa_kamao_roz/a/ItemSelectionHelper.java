/*
 * Declares the callback a checkbox row fires after flipping its language's tick.
 */
package com.torraren.paisa_kamao_roz.a;

import com.torraren.paisa_kamao_roz.d.Language;

public class ItemSelectionHelper {

    public interface ItemSelectionListener {
        void onLanguageSelected(Language language);
    }
}
