package com.evtavia.greetingcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * DrawMove's setters store their value, then return the newest instance, or throw before any
 * newInstance. Plain JUnit: nothing else in this class loader calls newInstance.
 */
public class DrawMoveTest {

    @Test
    public void settersThrowBeforeNewInstanceThenChainToTheNewestInstance() {
        DrawMove early = new DrawMove();
        assertThrows(RuntimeException.class, () -> early.setText("early"));
        assertEquals("early", early.getText());

        DrawMove first = DrawMove.newInstance();
        DrawMove newest = DrawMove.newInstance();
        assertSame(newest, first.setStartX(4f).setDrawingMode(DrawingMode.TEXT).setText("hello"));
        assertEquals(4f, first.getStartX(), 0f);
        assertEquals(DrawingMode.TEXT, newest.getDrawingMode());
        assertEquals("hello", newest.getText());
    }
}
