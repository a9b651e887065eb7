/*
 * Checks the scientific-information store through its static methods on the Robolectric
 * application context. One test covers inserts with stored and non-positive ids, the order of
 * fields on read-back, and updates. The other covers the per-table row counts and how
 * CheckSharedScientificInfo turns the server's stored counts into a number of new rows.
 */
package net.telvivik.drugssummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import net.telvivik.drugssummary.check.CheckSharedScientificInfo;
import net.telvivik.drugssummary.info_scientific.ModelScientificInfo;
import net.telvivik.drugssummary.info_scientific.SetSQLiteScientificInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the scientific-information database that the download and its notice rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScientificInfoStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fills all 27 text arguments with the text plus its index, "t0" to "t26", so a read-back
     * value shows which argument position it came from. The four numbers are fixed, and the last
     * of them, 5, is read back as the pregnancy id.
     */
    private void insertInfo(int scientificId, String text) {
        String[] t = new String[27];
        for (int i = 0; i < t.length; i++) {
            t[i] = text + i;
        }
        SetSQLiteScientificInfo.setInsertScientificInfo(context, scientificId, 2, 3, 4, 5, t[0], t[1], t[2],
                t[3], t[4], t[5], t[6], t[7], t[8], t[9], t[10], t[11], t[12], t[13], t[14], t[15], t[16],
                t[17], t[18], t[19], t[20], t[21], t[22], t[23], t[24], t[25], t[26]);
    }

    /** A stored id or an id of 0 or below is not inserted again; an update rewrites only a stored row. */
    @Test
    public void insertSkipsStoredAndNonPositiveIdsUpdateRewritesStoredRow() {
        // Only id 1 is stored. Ids 0 and -1 are skipped, and the repeat inserts for id 1 below
        // change nothing, leaving one row in each table.
        for (int id : new int[]{1, 0, -1}) {
            insertInfo(id, "t");
            SetSQLiteScientificInfo.setInsertScientificClass(context, id, "Class", "ClassAr");
            SetSQLiteScientificInfo.setInsertScientificPregnancy(context, id, "A");
        }
        insertInfo(1, "again");
        SetSQLiteScientificInfo.setInsertScientificClass(context, 1, "Again", "AgainAr");
        SetSQLiteScientificInfo.setInsertScientificPregnancy(context, 1, "B");
        assertEquals(1, SetSQLiteScientificInfo.rowScientificInfoId(context));
        assertEquals(1, SetSQLiteScientificInfo.rowScientificClassId(context));
        assertEquals(1, SetSQLiteScientificInfo.rowScientificPregnancyId(context));
        assertTrue(SetSQLiteScientificInfo.checkDetailsInfo(context, 1));
        assertFalse(SetSQLiteScientificInfo.checkDetailsInfo(context, 0));
        ModelScientificInfo info = SetSQLiteScientificInfo.setModelScientificInfo(context, 1);
        // The values read back come from the first insert, not from the "again" one.
        assertEquals(5, info.getPregnancyId());
        assertEquals("t0", info.getGeneralInformationEn());
        assertEquals("t4", info.getChemicalComposition());
        assertEquals("t26", info.getStorageConditionsAr());
        assertEquals("A", SetSQLiteScientificInfo.setModelScientificPregnancy(context, 1).getInfoNameEn());
        assertEquals("Class", SetSQLiteScientificInfo.setModelScientificClass(context, 1).getInfoNameEn());

        SetSQLiteScientificInfo.setUpdateScientificClass(context, 1, "New", "NewAr");
        // Id 2 has no stored class row, so this update adds nothing and the read below returns
        // null.
        SetSQLiteScientificInfo.setUpdateScientificClass(context, 2, "Missing", "MissingAr");
        assertEquals("NewAr", SetSQLiteScientificInfo.setModelScientificClass(context, 1).getInfoNameAr());
        assertNull(SetSQLiteScientificInfo.setModelScientificClass(context, 2));
    }

    /**
     * setModelRowAllInfo gives each table's row count (not its largest id), and
     * CheckSharedScientificInfo.setRowNewByAllInfo sums what the server's stored counts exceed them by.
     */
    @Test
    public void rowCountsAndNewRowsAgainstServerCounts() {
        insertInfo(3, "t");
        SetSQLiteScientificInfo.setInsertScientificClass(context, 2, "a", "a");
        // Class ids 2 and 9 give a count of 2, not 9, which shows these are row counts rather than
        // the largest ids.
        SetSQLiteScientificInfo.setInsertScientificClass(context, 9, "b", "b");
        SetSQLiteScientificInfo.setInsertScientificFamily(context, 1, "a", "a");
        SetSQLiteScientificInfo.setInsertScientificDisease(context, 1, "a", "a");
        ModelScientificInfo rows = SetSQLiteScientificInfo.setModelRowAllInfo(context);
        assertEquals(1, rows.getScientificId());
        assertEquals(2, rows.getScientificClassId());
        assertEquals(1, rows.getScientificFamilyId());
        assertEquals(1, rows.getDiseaseId());
        assertEquals(0, rows.getPregnancyId());

        // With no server counts stored yet, no rows count as new.
        assertEquals(0, CheckSharedScientificInfo.setRowNewByAllInfo(context));
        CheckSharedScientificInfo.updateRowScientificInfo(context, 4);
        CheckSharedScientificInfo.updateRowScientificClass(context, 4);
        CheckSharedScientificInfo.updateRowScientificFamily(context, 1);
        CheckSharedScientificInfo.updateRowScientificDisease(context, 0);
        CheckSharedScientificInfo.updateRowScientificPregnancy(context, 5);
        // (4 - 1) + (4 - 2) + 0 (family complete) + 0 (more stored than the server has) + 5 (empty table)
        assertEquals(10, CheckSharedScientificInfo.setRowNewByAllInfo(context));
    }
}
