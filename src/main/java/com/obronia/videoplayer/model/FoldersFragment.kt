/*
 * Lists the device's video folders in a RecyclerView, built from the MediaStore video collection
 * that GPApp supplies. onViewCreated sets up the views and starts loader 1, whose CursorLoader
 * queries every video row sorted by user preferences. onLoadFinished walks those rows and adds one
 * Folder per distinct bucket id, with a per-folder count query, into the same folderList the
 * FoldersAdapter was given. displayVideos then refreshes the adapter and toggles the empty
 * message. MyObserver restarts the loader on a content change, so the list is rebuilt in place.
 */
package com.obronia.videoplayer.model

import android.content.ContentUris
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obronia.videoplayer.Folder
import com.obronia.videoplayer.FoldersAdapter
import com.obronia.videoplayer.GPApp
import com.obronia.videoplayer.Prefs
import com.obronia.videoplayer.R
import com.obronia.videoplayer.Video
import com.obronia.videoplayer.databinding.FragmentFoldersBinding
import com.obronia.videoplayer.ui.MainActivity2

import java.io.ByteArrayOutputStream

class FoldersFragment : Fragment(),
    LoaderManager.LoaderCallbacks<Cursor> {
    var recyclerView: RecyclerView? = null
    var adapter: FoldersAdapter? = null
    /**
     * Shared by reference with FoldersAdapter, so it is cleared and refilled rather than
     * reassigned once the adapter exists.
     */
    var folderList: ArrayList<Folder> = ArrayList()
    private var emptyText: TextView? = null
    private var progressBar: ProgressBar? = null
    var videoList: ArrayList<Video>? = null
    private var mPrefs: Prefs? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var gridLayoutManager: GridLayoutManager? = null
    private var myObserver: MyObserver? = null
    private var handler: Handler? = null
    var parentLayout: ViewGroup? = null
    /**
     * Set in onCreate and dereferenced with !! by the loader, the row URIs and the count query, so
     * it must be non-null before the loader first runs.
     */
    private var collection: Uri? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    companion object {
        /**
         * Counts the videos in one bucket by querying the collection for rows whose bucket_id
         * equals folderId; a bucket holding three videos gives 3.
         */
        private fun requestFolderCount(
            context: Context,
            collection: Uri,
            folderId: Long
        ): Int {
            val cursor = context.contentResolver.query(
                collection, null, "bucket_id =? ", arrayOf(
                    folderId.toString()
                ), null
            )
            // use closes the cursor; a null cursor or one with no rows both yield 0.
            return cursor?.use { if (it.moveToFirst()) it.count else 0 } ?: 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPrefs = Prefs(context)
        folderList = ArrayList()
        videoList = ArrayList()
        // Copied here, before onViewCreated starts the loader that needs it.
        collection = GPApp.collection
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentFoldersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            // Change the title of support action bar
            val actionBar =
                (activity as AppCompatActivity).supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(false)
            actionBar?.setTitle(resources.getString(R.string.app_name))
            if (activity is MainActivity2) {
                val mainActivity = activity as MainActivity2
                val title = context?.applicationContext?.resources?.getString(
                    R.string.app_name
                )
                mainActivity.titleText?.setText(title)
            }
        }
        //Initialize views.
        parentLayout = binding.rootLayout
        swipeRefreshLayout = binding.swipeRefreshLayout
        // Pull-to-refresh is switched off, so reloads come from loader restarts instead of the
        // swipe gesture.
        swipeRefreshLayout!!.isEnabled = false
        progressBar = binding.progressbar.root
        emptyText = binding.listEmptyText.root
        emptyText!!.text = this.getString(R.string.no_folders_available_on_your_device)
        recyclerView = binding.foldersRecyclerview
        // A preference value of 0 gives a single-column list and 1 a grid whose span comes from
        // the grid_span_count resource.
        if (mPrefs!!.viewAsLayout == 0) {
            linearLayoutManager = LinearLayoutManager(context)
            recyclerView!!.layoutManager = linearLayoutManager
        } else if (mPrefs!!.viewAsLayout == 1) {
            gridLayoutManager =
                GridLayoutManager(context, resources.getInteger(R.integer.grid_span_count))
            recyclerView!!.layoutManager = gridLayoutManager
        }
        // The adapter holds folderList itself, so later changes to that list appear after
        // notifyDataSetChanged.
        adapter = FoldersAdapter(requireContext(), folderList, requireActivity())
        recyclerView!!.adapter = adapter
        // initLoader reuses loader 1 if it already exists, delivering its last cursor straight to
        // onLoadFinished instead of querying again.
        initLoader(false)


        handler = MainActivity2.handler
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The same list instance is handed to FoldersAdapter in onViewCreated, so it is emptied and
        // refilled in place rather than replaced.
        folderList
            .clear()
        // Every row is read for its title, id, bucket id and name, size and duration; the
        // remaining columns are requested too.
        val projection = arrayOf(
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.RESOLUTION,
        )
        // The two preference strings are joined by a space into the ORDER BY clause, so "title"
        // and "ASC" give "title ASC"; this order also decides which folder appears first.
        val sortOrder = "${mPrefs!!.sortByOnlyVideo} ${mPrefs!!.sortOrderOnlyVideo}"
            // With no selection the loader returns every video row in the collection, and
            // LoaderManager hands the cursor to onLoadFinished.
            return CursorLoader(
                requireActivity(),
                collection!!,
                projection,
                null,
                null,
                sortOrder
            )
    }

    /**
     * restart discards loader 1 and runs onCreateLoader again; otherwise an existing loader 1 is
     * kept and only created when absent.
     */
    private fun initLoader(restart: Boolean) {
        if (restart) {
            LoaderManager.getInstance(this).restartLoader(1, null, this)
        } else {
            LoaderManager.getInstance(this).initLoader(
                1, null, this
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any exception from destroying the loader is swallowed so teardown continues.
            LoaderManager.getInstance(this).destroyLoader(1)
        } catch (e: Exception) {
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {}

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        // A reload after a library change comes here without onCreateLoader, so empty the list too.
        folderList.clear()
        // Bucket ids already turned into folders; a list lookup keeps each bucket to one Folder.
        val folderIdArr: ArrayList<Long> =
            ArrayList()
        // A null cursor skips the loop, leaving the list empty so displayVideos shows the empty
        // message.
        while (cursor != null && cursor.moveToNext()) {
            var duration: Long
            var size: Long
            var name: String
            var id: Long
            var folderId: Long
            var displayName: String
            var folderName: String
            val path: Uri
            //Use the try catch block so apps won't crash if an error occurs
            try {
                // getColumnIndex gives -1 for a missing column, so the read throws and the catch
                // substitutes a default; every field below follows the same pattern.
                name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE))
            } catch (e: Exception) {
                name = ""
                e.printStackTrace()
            }
            try {
                id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
            } catch (e: Exception) {
                id = 0
                e.printStackTrace()
            }
            try {
                folderId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID))
            } catch (e: Exception) {
                folderId = 0
                e.printStackTrace()
            }
            try {
                size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
            } catch (e: Exception) {
                size = 0
                e.printStackTrace()
            }
            // The row's content URI is the collection URI with the row id appended, so id 42 gives
            // the collection URI ending in /42.
            path = ContentUris.withAppendedId(collection!!, id)
            try {
                folderName =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
            } catch (e: Exception) {
                folderName = ""
                e.printStackTrace()
            }
            try {
                // The bucket's display name is the folder's own name, not a URI to resolve.
                displayName = folderName
            } catch (e: Exception) {
                displayName = "Video Folder"
                e.printStackTrace()
            }
            try {
                duration =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
            } catch (e: Exception) {
                duration = 0
                e.printStackTrace()
            }
            var thumbnail: Bitmap? = null
            var artwork: ByteArray? = null
            //Cache video thumbnails
            context?.let {
                // Starts an asynchronous Glide bitmap load for the row's URI; its callback runs
                // later, after this loop has moved on.
                val requestBuilder: RequestBuilder<Bitmap> =
                    Glide.with(
                        it
                    )
                        .asBitmap()
                        .load(path)
                requestBuilder.into(
                    object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            thumbnail = resource
                            val stream =
                                ByteArrayOutputStream()
                            // The decoded thumbnail is re-encoded as JPEG at quality 100 into a
                            // byte array.
                            resource.compress(
                                Bitmap.CompressFormat.JPEG,
                                100,
                                stream
                            )
                            artwork = stream.toByteArray()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }
                )
            }
            try {
                Log.e("ARTWORKURI_FF", path.toString())
                val video =
                    Video()
                video.name = name
                video.id = id
                video.folderName = displayName
                video.duration = duration.toInt()
                video.size = size.toInt()
                video.path = path
                video.artUri = path
                // Rows in buckets 5, 5, 9 give two folders, 5 then 9, in the order the sorted
                // cursor first reaches them.
                if (!folderIdArr.contains(folderId)) {
                    folderIdArr.add(folderId)
                    val folder = Folder()
                    folder.id = folderId
                    folder.folderName = displayName
                    // One extra MediaStore query per new bucket, run inside onLoadFinished, fills
                    // in how many videos the folder holds.
                    folder.count = requestFolderCount(
                        requireContext(),
                        collection!!, folder.id
                    )
                    folderList.add(folder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs even when no rows were read, so the progress bar is always hidden once a load
        // finishes.
        displayVideos()
    }

    private fun displayVideos() {
        adapter?.notifyDataSetChanged()
        if (progressBar != null) {
            progressBar?.visibility = View.GONE
        }
        // The adapter's item count, not folderList directly, decides whether the empty message
        // shows.
        if (adapter!!.itemCount < 1) {
            emptyText!!.visibility = View.VISIBLE
        } else {
            emptyText!!.visibility = View.GONE
        }
    }

    private var _binding: FragmentFoldersBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * A ContentObserver whose onChange is delivered through the given handler when one is
     * supplied.
     */
    inner class MyObserver(handler: Handler?) :
        ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            try {
                // Restarting loader 1 re-queries the collection and rebuilds folderList through
                // onCreateLoader and onLoadFinished.
                initLoader(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
