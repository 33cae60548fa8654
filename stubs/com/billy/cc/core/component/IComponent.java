// Stand-in for the CC component bus (com.billy.cc): a component that answers calls by name.
package com.billy.cc.core.component;

public interface IComponent {

    String getName();

    /**
     * Answers a call; the result goes back through {@link CC#sendCCResult}, now or later.
     */
    boolean onCall(CC cc);
}
