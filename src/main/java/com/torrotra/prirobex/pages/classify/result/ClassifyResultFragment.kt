/*
 * Shows a paged list of GameInfo for one classification tag, with the tag id and tag name read
 * from the fragment arguments. createDataSource and createListAdapter each keep a reference to the
 * object they build. updateTag uses those references to point both the adapter and the pager at a
 * new tag, then refreshes the pager. A missing tag id falls back to defaultValue and a missing
 * name falls back to ClassifyTagConfig.allLabel.
 */
package com.torrotra.prirobex.pages.classify.result

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import callbacks.StateListener
import app.classify.ClassifyTagConfig
import classifyresult.ClassifyResultCallback
import classifyresult.ClassifyResultPager
import classifyresult.ClassifyResultPresenter
import classifyresult.ClassifyResultTagCallback
import classifyresult.ClassifyResultViewModel
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.RecyclerFragment
import game.GameInfo
import game.GameTag
import page.PageList as DataSource

class ClassifyResultFragment : RecyclerFragment<GameInfo>() {
    var listPager: ClassifyResultPager? = null
    var classifyAdapter: ClassifyResultAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: FragmentActivity? = getActivity()
        // The activity-scoped ViewModel is created or reused here and the result is dropped. The
        // cast needs the fragment to be attached, because a null activity fails the non-null cast.
        ViewModelProvider(activity as ViewModelStoreOwner).get(ClassifyResultViewModel::class.java)
    }

    override fun createLoadingHelper(): StateListener {
        return ClassifyResultPresenter(
            this, ClassifyResultCallback(this), ClassifyResultTagCallback(
                this
            )
        )
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        recyclerView.setVerticalScrollBarEnabled(false)
    }

    override fun createDataSource(): DataSource<*, GameInfo> {
        // The same argument key and fallback are read again in createListAdapter, so the pager and
        // the adapter start on the same tag id.
        val tagId = arguments?.getString("key_classify_tag_id") ?: defaultValue
        val pager = ClassifyResultPager(tagId)
        listPager = pager
        return pager
    }

    override fun createListAdapter(): RecyclerAdapter<GameInfo> {
        val tagId = arguments?.getString("key_classify_tag_id") ?: defaultValue
        val tagName = arguments?.getString("key_classify_tag_name")
            ?: ClassifyTagConfig.allLabel
        val adapter = ClassifyResultAdapter(tagId, tagName)
        classifyAdapter = adapter
        return adapter
    }

    /**
     * This only has an effect after createDataSource and createListAdapter have run, since both
     * references start as null.
     */
    fun updateTag(tag: GameTag) {
        classifyAdapter?.apply {
            categoryId = tag.tagId
            categoryName = tag.name
        }
        // A null tagId returns here after the adapter's fields are already changed, so the pager
        // keeps its old tag and is not refreshed.
        listPager?.tagId = tag.tagId ?: return
        listPager?.refresh()
    }

    companion object {
        const val defaultValue = "0"
    }
}
