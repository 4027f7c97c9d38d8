/*
 * Lists the device's videos from MediaStore, either all of them or only one folder (bucket) whose
 * id arrives in the fragment arguments, sorted by the user's saved preferences. onCreate reads
 * settings, the content URI and the folder id; onViewCreated builds the RecyclerView, its layout
 * manager and a VideoAdapter over the fragment's own list, then starts loader 0. The
 * CursorLoader's rows come back in onLoadFinished, which refills that list, notifies the adapter
 * row by row and swaps the progress bar for the list or the empty-state text. onDestroyView drops
 * the binding and destroys loader 0.
 */
package com.obronia.videoplayer.fragments

import android.content.ContentUris
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obronia.videoplayer.GPApp
import com.obronia.videoplayer.Prefs
import com.obronia.videoplayer.R
import com.obronia.videoplayer.Video
import com.obronia.videoplayer.VideoAdapter
import com.obronia.videoplayer.databinding.FragmentVideosBinding
import com.obronia.videoplayer.ui.MainActivity2
import com.obronia.videoplayer.ui.MyRecyclerView

/**
 * Acts as its own loader callback, so the query, the result handling and the view setup all share
 * the fields below.
 */
class VideosFragment(): Fragment(), LoaderManager.LoaderCallbacks<Cursor> {

    private var binding: FragmentVideosBinding? = null
    private lateinit var settings: Prefs
    private lateinit var recyclerView: MyRecyclerView
    private lateinit var adapter: VideoAdapter
    /**
     * Stays null when no "id" argument is given, which makes onCreateLoader query every video
     * instead of one bucket.
     */
    private var folderId: Long? = null
    /**
     * This same list instance is handed to VideoAdapter in onViewCreated; onLoadFinished changes
     * it and then notifies the adapter.
     */
    private var videos:ArrayList<Video>?=null
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyText: TextView
    private var contentUri: Uri? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before the loader starts, because onCreateLoader reads the sort settings from
        // it.
        settings = Prefs(context)
        videos=ArrayList()
        setHasOptionsMenu(true)
        contentUri = GPApp.collection

        if(context!=null){
            Prefs.initDefaults(context!!)
        }

        if(arguments!=null){
            // The folder id comes as a String; without "id" the bucket filter stays off.
            folderId=requireArguments().getString("id")?.toLong()
            val title=requireArguments().getString("folder_title")
            if(title!=null){
                // The title goes into MainActivity2's own title view only when hosted there; the
                // up arrow is enabled for any AppCompatActivity host.
                if(activity is MainActivity2){
                    val mainActivity=activity as MainActivity2
                    mainActivity.titleText?.text=title
                }
                (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }


        }

    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val props:Array<String> = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT
        )

        // Two preference strings joined by one space; if they held "title" and "ASC" the ORDER BY
        // clause would be "title ASC".
        val sortOrder:String=settings.sortByOnlyVideo+" "+settings.sortOrderOnlyVideo
        // With no wildcard in the argument, "like" compares the whole bucket id, so folder id 123
        // matches only bucket_id '123'.
        val query="bucket_id like? "
        // Null when there is no folder, matching the null selection passed below.
        val selectionArgs= folderId?.let { arrayOf(it.toString()) }
        // GPApp.collection must be set before onCreate, or this throws.
        return CursorLoader(requireActivity(),contentUri!!,props,
            if(folderId!=null) query  else null,
            selectionArgs,
            sortOrder)
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        val idColumn= data?.getColumnIndex(MediaStore.Video.Media._ID)
        val titleColumn= data?.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
        val durationColumn= data?.getColumnIndex(MediaStore.Video.Media.DURATION)
        val sizeColumn= data?.getColumnIndex(MediaStore.Video.Media.SIZE)
        val resolutionColumn= data?.getColumnIndex(MediaStore.Video.Media.RESOLUTION)
        // The list is emptied first so a reload replaces rows instead of appending duplicates, and
        // the adapter is told before the rows are inserted again.
        videos?.clear()
        adapter.notifyDataSetChanged()
        if (data != null && data.moveToFirst()) {
            do {
                // Each column read falls back on any exception: id 0, title "Video Title",
                // duration 0 and size 0.
                val videoId= try{data.getLong(idColumn!!)}catch (e:Exception){e.printStackTrace();0L}
                val title= try{data.getString(titleColumn!!)}catch (e:Exception){e.printStackTrace();"Video Title"}
                val duration= try{data.getLong(durationColumn!!)}catch (e: Exception){e.printStackTrace();0L}
                val size= try{data.getLong(sizeColumn!!)}catch (e:Exception){e.printStackTrace();0L}
                val resolution= try{data.getString(resolutionColumn!!)}catch (e:Exception){e.printStackTrace()}

                // Builds the per-item URI by appending the row id, so id 42 becomes the collection
                // URI followed by "/42".
                val videoUri=ContentUris.withAppendedId(contentUri!!,videoId)

                var artwork: Bitmap? = null
                var artworkPlaceholder: Drawable? = null

                context?.let {
                    Glide.with(it)
                        .asBitmap()
                        .load(videoUri)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                artwork = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                artworkPlaceholder = placeholder
                            }
                        })
                }
                Log.e("ARTWORKURI_VF",videoUri.toString())
                val video:Video= Video(videoId, title, videoUri, duration.toInt(), size.toInt(), null, null, false, null, null).apply { artUri = videoUri }
                videos!!.add(video)
                // The list was cleared and one video is added per row, so the cursor position
                // equals the new item's index: row 0 goes to index 0.
                adapter.notifyItemInserted(data.position)

            }while (data.moveToNext())
        }

        // Runs after every load, including an empty or null cursor, so the spinner never stays
        // visible once results arrive.
        progressBar.visibility=View.GONE
        if(adapter.itemCount<1){
            emptyText.visibility=View.VISIBLE
        }else{
            emptyText.visibility=View.GONE
        }


    }

    override fun onLoaderReset(loader: Loader<Cursor>) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        val view = inflater.inflate(R.layout.fragment_videos, container, false)
        binding = FragmentVideosBinding.bind(view)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh is switched off; the list is filled only by the loader.
        binding!!.swipeRefreshLayout.isEnabled=false
        progressBar=binding!!.progressbar.root
        emptyText=binding!!.listEmptyText.root
        recyclerView=binding!!.videosRecyclerview
        // Without item animations, the many notifyItemInserted calls in onLoadFinished do not
        // animate each row.
        recyclerView.itemAnimator=null
        // 0 means a single-column list; 1 means a grid whose column count comes from the
        // grid_span_count resource.
        if(settings.viewAsLayout==0){
            val layoutManager=LinearLayoutManager(context)
            recyclerView.layoutManager=layoutManager
        }else if(settings.viewAsLayout==1){
            val spanCount=resources.getInteger(R.integer.grid_span_count)
            val gridLayoutManager= GridLayoutManager(context,spanCount)
            recyclerView.layoutManager=gridLayoutManager
        }
        // The empty-state text view is passed in too, so the adapter receives the same TextView
        // this fragment toggles.
        adapter= VideoAdapter(requireContext(),requireActivity(),videos!!, emptyText)
        recyclerView.adapter=adapter
        videos!!.clear()
        // Loader id 0 is reused if it is still alive; otherwise onCreateLoader builds a new one,
        // and its results arrive in onLoadFinished.
        LoaderManager.getInstance(this).initLoader(0,null,this)
    }

    override fun onDestroyView() {

        if (binding != null) {
            // Drops the view binding so the fragment holds no views after they are destroyed.
            binding = null
        }

        try {
            // Destroying loader 0 makes the next initLoader in onViewCreated create a fresh query;
            // any exception is only printed.
            LoaderManager.getInstance(this).destroyLoader(0)
        }catch (e:Exception){
            e.printStackTrace()
        }
        super.onDestroyView()

    }
}
