/*
 * Checks that ParamsModel comes back with every field intact from writeToParcel followed by
 * CREATOR.createFromParcel; roundTrip does both through one Parcel.
 */
package poster.make.software.entity;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The canvas settings travel from the space screen to the canvas screen in a parcel. */
@RunWith(RobolectricTestRunner.class)
public class ParamsModelTest {

    private static ParamsModel roundTrip(ParamsModel model) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; without rewinding to 0, the read
        // would start past everything written.
        parcel.setDataPosition(0);
        // The copy is built before recycle returns the parcel to the pool.
        ParamsModel read = ParamsModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void everyFieldComesBackInItsPlace() {
        ParamsModel model = new ParamsModel();
        model.setRatio("16:9");
        model.setPaddingV(12);
        model.setPaddingH(7);
        model.setPaddingPercentage(40);
        model.setBg("/pictures/bg.png");
        model.setMaskColor(0xFF00FF00);
        // Each int field gets its own value (12, 7, 40, 3, 4, 5, 6), so a read order that differs
        // from the write order by one swap shows up as a wrong number.
        model.setFrame(3);
        model.setFramePosition(4);
        model.setMask(5);
        model.setMaskPosition(6);
        ParamsModel read = roundTrip(model);
        assertEquals("16:9", read.getRatio());
        assertEquals(12, read.getPaddingV());
        assertEquals(7, read.getPaddingH());
        assertEquals(40, read.getPaddingPercentage());
        assertEquals("/pictures/bg.png", read.getBg());
        assertEquals(0xFF00FF00, read.getMaskColor());
        assertEquals(3, read.getFrame());
        assertEquals(4, read.getFramePosition());
        assertEquals(5, read.getMask());
        assertEquals(6, read.getMaskPosition());
    }
}
