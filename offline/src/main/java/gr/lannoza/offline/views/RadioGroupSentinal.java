/*
 * Declares a JRadioButton subclass that adds no state or behaviour.
 */
package gr.lannoza.offline.views;

import javax.swing.JRadioButton;

public final class RadioGroupSentinal extends JRadioButton {}
