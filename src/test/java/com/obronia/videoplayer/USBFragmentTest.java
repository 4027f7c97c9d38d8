/*
 * Builds a USB device with UsbDevice.Builder: one configuration holding one vendor-specific
 * interface with a single bulk endpoint. It registers the device with the shadowed UsbManager and
 * passes it to USBFragment as the "usb_device" argument. commitNow attaches the fragment before
 * returning, so its startup work has run when the test reads the first log entry under tag TRANS
 * and expects "250".
 */
package com.obronia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.obronia.videoplayer.fragments.USBFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** USBFragment opens the device it is given, claims its first interface and logs a control transfer. */
@RunWith(RobolectricTestRunner.class)
public class USBFragmentTest {

    @Test
    public void claimsTheFirstInterfaceAndLogsTheControlTransfer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UsbInterface usbInterface = new UsbInterface(0, 0, "data", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        // By the USB standard, address 0x81 is endpoint 1 in the IN direction; the packet size is
        // 64 bytes.
        usbInterface.setEndpoints(new Parcelable[]{new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "config", 0, 50);
        configuration.setInterfaces(new Parcelable[]{usbInterface});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x5678, 0, 0, 0, "maker", "stick",
                "1.0", new UsbConfiguration[]{configuration}, "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Default());
        // The true flag grants permission for the device, so the fragment can open it.
        shadowOf((UsbManager) activity.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);

        USBFragment fragment = new USBFragment();
        Bundle args = new Bundle();
        args.putParcelable("usb_device", device);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("250", ShadowLog.getLogsForTag("TRANS").get(0).msg);
    }
}
