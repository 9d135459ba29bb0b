/*
 * Tests the label editor, started with my current labels in the "label" extra as a caller would
 * pass them. open() builds LabelActivity and waits until at least two catalogue groups are bound.
 * tag() finds a single label by the group's adapter position and its index in that group's flow
 * layout. The tests click labels, check selection state, the "mine" row and the count text, then
 * submit and read the saved labels back from BackendServer.labelsOf.
 */
package com.seltetix.liaoqu.me;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.model.bean.member.LabelBean;
import com.seltetix.liaoqu.ui.personal.activity.LabelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import stubserver.BackendServer;

import static com.seltetix.liaoqu.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The label editor (LabelActivity), which no current screen starts: started here as a caller
 * would, with my labels in the "label" extra, against the backend stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelTest {

    /**
     * The logged-in account whose saved labels are checked after submit.
     */
    private String userId;

    @Before
    public void setUp() {
        userId = TestSupport.loginAs(TestSupport.newPhone(), false);
    }

    /** Choose two labels, remove one from my labels on top, submit: the server holds the other. */
    @Test
    public void chooseRemoveAndSubmit() {
        LabelActivity screen = open();
        TextView count = screen.findViewById(R.id.tv_label_count);
        ViewGroup mine = screen.findViewById(R.id.tfl_label_mine);
        // Per the later checks, group 0 index 1 is 温柔 and group 1 index 0 is 唱歌.
        click(tag(screen, 0, 1));
        click(tag(screen, 1, 0));
        assertEquals("已添加 2 个标签", count.getText().toString());
        assertEquals(2, mine.getChildCount());
        // The order in the mine row is not fixed, so this clicks whichever child reads 温柔.
        click(mine.getChildAt(((TextView) mine.getChildAt(0)).getText().equals("温柔") ? 0 : 1));
        assertEquals("已添加 1 个标签", count.getText().toString());
        // Removing a label from the top row must also unselect it in the catalogue; this is polled
        // because the change need not happen at once.
        TestSupport.waitUntil("unchecked below", () -> !tag(screen, 0, 1).isSelected());
        click(screen.findViewById(R.id.tv_label_submit));
        TestSupport.waitUntil("submitted", screen::isFinishing);
        assertEquals(Collections.singletonList("唱歌"), BackendServer.get().labelsOf(userId));
        // The result intent carries the chosen labels under "selected".
        ArrayList<LabelBean.DataBean> selected = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("selected");
        assertEquals("唱歌", selected.get(0).getLabelName());
    }

    /** My label comes in checked; another of its type replaces it; leaving asks, and 确定 submits. */
    @Test
    public void leaveWithChangesAsks() {
        // Only labelName is set; the screen matches it to the catalogue, so group 0 index 0 comes
        // in selected.
        LabelActivity screen = open(new Gson().fromJson("{\"labelName\":\"开朗\"}", LabelBean.DataBean.class));
        assertTrue(tag(screen, 0, 0).isSelected());
        click(tag(screen, 0, 2));
        assertFalse(tag(screen, 0, 0).isSelected());
        click(screen.findViewById(R.id.iv_label_back));
        // Leaving with unsaved changes shows a confirm dialog, and its positive button submits.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.shownTexts(ask.getWindow().getDecorView()).contains("标签已修改，是否提交？"));
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        TestSupport.waitUntil("submitted", screen::isFinishing);
        assertEquals(Collections.singletonList("御姐"), BackendServer.get().labelsOf(userId));
    }

    private static LabelActivity open(LabelBean.DataBean... mine) {
        ArrayList<LabelBean.DataBean> labels = new ArrayList<>();
        // With no arguments the "label" extra is an empty list.
        Collections.addAll(labels, mine);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelActivity.class)
                .putParcelableArrayListExtra("label", labels);
        LabelActivity screen = Robolectric.buildActivity(LabelActivity.class, intent).setup().get();
        RecyclerView groups = screen.findViewById(R.id.rv_labels);
        // The tests use groups 0 and 1, so both must be bound first.
        TestSupport.waitUntil("catalogue", () -> groups.getChildCount() >= 2);
        return screen;
    }

    /** The label at index of the catalogue group at position (its flow layout's child). */
    private static View tag(LabelActivity screen, int group, int index) {
        RecyclerView groups = screen.findViewById(R.id.rv_labels);
        // findViewHolderForAdapterPosition is null for a group that is not laid out, which would
        // throw here.
        ViewGroup flow = groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.tfl_label_item);
        return flow.getChildAt(index);
    }
}
