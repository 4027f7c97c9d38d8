/*
 * Opens the USB device passed in the fragment's arguments, claims its first interface and sends
 * one device-to-host control request, whose result is only logged. The view holds a files
 * RecyclerView with a linear layout. On Android Q and later it also logs how many external storage
 * volumes MediaStore reports. The connection and interface taken in onCreate are kept in fields
 * until onDestroy gives them back.
 */
package com.obronia.videoplayer.fragments;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.videoplayer.R;

import androidx.viewbinding.ViewBindings;

import com.obronia.videoplayer.databinding.FragmentUsbBinding;

import java.io.File;
import java.util.Set;

public class USBFragment extends Fragment {

    /**
     * Set in onCreateView and read in onViewCreated, so it is not usable before the view exists.
     */
    public FragmentUsbBinding binding;
    /**
     * Receives the control transfer's reply; its length of 250 is also the most bytes the request
     * asks for.
     */
    public final byte[] buffer = new byte[250];
    private UsbDeviceConnection deviceConnection;
    private UsbInterface usbInterface;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must carry a UsbDevice under "usb_device"; without arguments, getArguments
        // returns null and the next call throws.
        Bundle args = getArguments();
        UsbDevice device = args.getParcelable("usb_device");

        UsbManager manager = (UsbManager) getContext().getSystemService(Context.USB_SERVICE);
        // openDevice needs the app to hold permission for this device.
        deviceConnection = manager.openDevice(device);
        usbInterface = device.getInterface(0);
        UsbEndpoint usbEndpoint = usbInterface.getEndpoint(0);
        // Passing true lets the system detach a kernel driver from the interface so the claim can
        // succeed.
        deviceConnection.claimInterface(usbInterface, true);

        // The request type USB_DIR_IN means device-to-host. A device that does not answer fails
        // after the timeout of one second. The result is the byte count, or negative on failure.
        int attempt = deviceConnection.controlTransfer(UsbConstants.USB_DIR_IN, 0x80, 0, 0, buffer, buffer.length, 1000);
        Log.e("TRANS", attempt + "");

        File directory = Environment.getExternalStorageDirectory();
        directory.listFiles();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_usb, container, false);
        // The required child is checked first so that a layout without it fails with a message
        // naming the missing id.
        RecyclerView filesRecycler = ViewBindings.findChildViewById(view, R.id.files_recycler);
        if (filesRecycler == null) {
            String resourceName = view.getResources().getResourceName(R.id.files_recycler);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = FragmentUsbBinding.bind(view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.filesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // getExternalVolumeNames exists only from Android Q onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Set<String> volumes = MediaStore.getExternalVolumeNames(getContext());
            Log.e("EXTERNAL_USB", volumes.size() + "");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Hands the device back: the interface claimed in onCreate and its connection.
        deviceConnection.releaseInterface(usbInterface);
        deviceConnection.close();
    }
}
