package com.obronia.videoplayer.fragments

import adapters.VideosAdapter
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import bindings.StateBinding
import bindings.VideosBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obronia.videoplayer.GPApp
import com.obronia.videoplayer.R
import com.obronia.videoplayer.model.Video
import com.obronia.videoplayer.ui.MainActivity2
import com.obronia.videoplayer.ui.MyRecyclerView
import helpers.Helper
import prefs.Settings

/**
 * Lists videos from MediaStore, limited to one bucket when a folder id is passed in the arguments.
 */
class VideosFragment1(): Fragment(), LoaderManager.LoaderCallbacks<Cursor> {

    private var binding: VideosBinding? = null
    private lateinit var settings: Settings
    private lateinit var recyclerView: MyRecyclerView
    private lateinit var adapter: VideosAdapter
    private var folderId: Long? = null
    private var videos:ArrayList<Video>?=null
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyText: TextView
    private var contentUri: Uri? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settings = Settings(context)
        videos=ArrayList()
        setHasOptionsMenu(true)
        contentUri = GPApp.mediaUri

        if(context!=null){
            Helper.init(context!!)
        }

        if(arguments!=null){
            // Bundle.getLong gives 0 when "id" is absent, so any arguments bundle turns on the
            // bucket filter.
            folderId=requireArguments().getLong("id")
            val title=requireArguments().getString("folder_title")
            if(title!=null){
                if(activity is MainActivity2){
                    val mainActivity=activity as MainActivity2
                    mainActivity.toolbarTitle?.text=title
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

        // Column and direction are joined with one space to form the SQL ORDER BY text.
        val sortOrder:String=settings.sortColumn+" "+settings.sortDirection
        val query="bucket_id like? "
        // The selection and its argument are both present or both null, so the placeholder count
        // always matches.
        val selectionArgs= folderId?.let { arrayOf(it.toString()) }
        // GPApp.mediaUri must be set before onCreate, or this throws.
        return CursorLoader(requireActivity(),contentUri!!,props,
            if(folderId!=null) query  else null,
            selectionArgs,
            sortOrder)
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        // getColumnIndex returns -1 for a missing column; the getter then throws and the catch
        // below uses the fallback value.
        val idColumn= data?.getColumnIndex(MediaStore.Video.Media._ID)
        val titleColumn= data?.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
        val durationColumn= data?.getColumnIndex(MediaStore.Video.Media.DURATION)
        val sizeColumn= data?.getColumnIndex(MediaStore.Video.Media.SIZE)
        val resolutionColumn= data?.getColumnIndex(MediaStore.Video.Media.RESOLUTION)
        // The list is emptied first so a reload replaces rows instead of appending duplicates.
        videos?.clear()
        if (data != null && data.moveToFirst()) {
            do {
                val videoId= try{data.getLong(idColumn!!)}catch (e:Exception){e.printStackTrace();0L}
                val title= try{data.getString(titleColumn!!)}catch (e:Exception){e.printStackTrace();"Video Title"}
                val duration= try{data.getLong(durationColumn!!)}catch (e: Exception){e.printStackTrace();0L}
                val size= try{data.getLong(sizeColumn!!)}catch (e:Exception){e.printStackTrace();0L}
                val resolution= try{data.getString(resolutionColumn!!)}catch (e:Exception){e.printStackTrace()}

                // If the id read failed, the fallback 0 gives a uri ending in /0.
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
                val video:Video= Video(id =videoId,title=title,artwork=videoUri, duration = duration,size=size, data = videoUri)
                videos!!.add(video)
                // The cursor position equals the new item's index, since the list was cleared and
                // rows are added in cursor order.
                adapter.notifyItemInserted(data.position)

            }while (data.moveToNext())
        }

        progressBar.visibility=View.GONE
        // The empty text depends on what the adapter holds after the load, not on the cursor
        // count.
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
        // Bind the layout's views; the first one that is missing is reported
        var missingId = R.id.list_empty_text
        val emptyView = ViewBindings.findChildViewById<TextView>(view, R.id.list_empty_text)
        if (emptyView != null) {
            val emptyState = StateBinding(emptyView, 0)
            missingId = R.id.progressbar
            val progressView = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressbar)
            if (progressView != null) {
                val progress = StateBinding(progressView, 1)
                // The layout root must be a RelativeLayout, or this cast throws.
                val root = view as RelativeLayout
                val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh_layout)
                if (swipeRefresh != null) {
                    val videosRecyclerView = ViewBindings.findChildViewById<MyRecyclerView>(view, R.id.videos_recyclerview)
                    if (videosRecyclerView != null) {
                        binding = VideosBinding(root, swipeRefresh, emptyState, progress, videosRecyclerView)
                        return binding!!.root
                    }
                    missingId = R.id.videos_recyclerview
                } else {
                    missingId = R.id.swipe_refresh_layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh is switched off; reloads come only through the loader.
        binding!!.swipeRefresh.isEnabled=false
        progressBar=binding!!.progress.root as ProgressBar
        emptyText=binding!!.emptyState.root as TextView
        recyclerView=binding!!.videosRecyclerView
        // With no animator, each row inserted one at a time in onLoadFinished is shown without an
        // insert animation.
        recyclerView.itemAnimator=null
        // Only 0 (list) and 1 (grid) set a layout manager; any other value leaves the list without
        // one.
        if(settings.viewType==0){
            val layoutManager=LinearLayoutManager(context)
            recyclerView.layoutManager=layoutManager
        }else if(settings.viewType==1){
            val spanCount=resources.getInteger(R.integer.grid_span_count)
            val gridLayoutManager= GridLayoutManager(context,spanCount)
            recyclerView.layoutManager=gridLayoutManager
        }
        // The adapter shares this list, so the clear and add calls in onLoadFinished change what
        // it shows.
        adapter= VideosAdapter(requireContext(),requireActivity(),videos!!,true, emptyText)
        recyclerView.adapter=adapter
        videos!!.clear()
        LoaderManager.getInstance(this).initLoader(0,null,this)
    }

    override fun onDestroyView() {

        if (binding != null) {
            binding = null
        }

        try {
            // Destroying loader 0 makes the next initLoader run a fresh query instead of handing
            // back the old cursor.
            LoaderManager.getInstance(this).destroyLoader(0)
        }catch (e:Exception){
            e.printStackTrace()
        }
        super.onDestroyView()

    }
}
