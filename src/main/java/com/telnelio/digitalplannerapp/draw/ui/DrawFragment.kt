/*
 * Runs the drawing screen for one planner page. It builds a PhotoEditor over the layout's editor
 * view, asks the view models for the page's template, shapes and texts, and sends each shape, text
 * and sticker change back to DrawViewModel under the current pageId. Bottom sheets hosted in
 * childFragmentManager return stickers, AI-art images and gallery requests through fragment-result
 * keys. Those results are decoded to bitmaps and saved. The editor listener keeps the undo and
 * redo tint in step, stores moves and removals, and copies tapped text or removed shape settings
 * back into currentTextState and currentShapeSettings. onPause saves a miniature of the page taken
 * from the editor view.
 */
package com.telnelio.digitalplannerapp.draw.ui

import com.telnelio.digitalplannerapp.common.ui.BaseFragment
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.drawToBitmap
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telnelio.digitalplanner.draw.ui.components.setRemoveBgDialog
import com.telnelio.digitalplanner.draw.ui.panel.ToolsViewModel
import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtBottomSheetFragment
import com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtViewModel
import com.telnelio.digitalplanner.draw.ui.panel.stickers.StickerViewModel
import com.telnelio.digitalplanner.draw.ui.panel.stickers.StickersDialogBottomSheet
import com.telnelio.digitalplannerapp.common.utils.navigateToEmptyPageChoose
import com.telnelio.digitalplannerapp.common.utils.navigateToOffer
import com.telnelio.digitalplannerapp.domain.models.BrushType
import com.telnelio.digitalplannerapp.domain.models.Shape
import com.telnelio.digitalplannerapp.domain.models.ShapeSettings
import com.telnelio.digitalplannerapp.domain.models.Sticker
import com.telnelio.digitalplannerapp.domain.models.Text
import com.telnelio.digitalplannerapp.domain.models.TextState
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage
import com.telnelio.digitalplannerapp.draw.ui.dialog.empty.EmptyPageChooseViewModel
import com.telnelio.digitalplannerapp.feature.draw.R
import com.telnelio.digitalplannerapp.core.common.R as commonR
import com.telnelio.digitalplannerapp.core.monetization.R as monetizationR
import com.telnelio.digitalplannerapp.feature.draw.databinding.FragmentDrawBinding
import com.telnelio.monetization.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.R as photoEditorR
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.ViewType
import ja.burhanrashid52.photoeditor.listener.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.view.StyleTextView
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Because the annotation names BaseFragment, the class extends Hilt_DrawFragment. Hilt places that
 * class between this fragment and BaseFragment and uses it to inject fields such as
 * storeInteractor.
 */
@AndroidEntryPoint(BaseFragment::class)
class DrawFragment :
    Hilt_DrawFragment<FragmentDrawBinding>(R.layout.fragment_draw, FragmentDrawBinder) {

    /**
     * viewModels() scopes every view model here to this fragment, so each one keeps its state when
     * the view is recreated and is cleared only when the fragment is destroyed.
     */
    internal val viewModel: DrawViewModel by viewModels()
    internal val toolsViewModel: ToolsViewModel by viewModels()
    private val stickerViewModel: StickerViewModel by viewModels()
    private val templateViewModel: EmptyPageChooseViewModel by viewModels()

    internal val aiArtViewModel: AiArtViewModel by viewModels()
    /**
     * Stays null until initViews runs in onViewCreated. Every call goes through ?., so a call made
     * before then does nothing.
     */
    internal var photoEditor: PhotoEditor? = null
    /**
     * The text view that last opened the text panel. onEditTextTapListener compares it with the
     * focused view so that tapping the same text again does not reopen the panel. onBoxCleared
     * resets it.
     */
    private var lastFocusView: View? = null
    /**
     * onShapeRemovedListener replaces this with the removed shape's settings.
     * updatePhotoEditorShape turns it into the editor's ShapeBuilder.
     */
    internal var currentShapeSettings: ShapeSettings = ShapeSettings()
    /**
     * Holds the style of the focused text. onEditTextTapListener replaces it with the tapped
     * view's style, and every text save builds its record from it.
     */
    internal var currentTextState: TextState = TextState()
    /**
     * onStopViewChangeListener looks stickers up here by id. A moved image whose id is not in this
     * list has no new position saved.
     */
    internal val addedStickers = mutableListOf<Sticker>()
    /**
     * Read with !! when stickers, texts and shapes are saved, so those paths require it to be
     * non-null.
     */
    var pageId: Long? = null

    @Inject
    lateinit var storeInteractor: StoreInteractor

    /**
     * GetContent gives a null uri when the picker is cancelled, and then nothing changes.
     */
    private val galleryPhotoPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            try {
                val mediaStream = requireContext().contentResolver.openInputStream(uri)
                val gallerySticker = BitmapFactory.decodeStream(mediaStream)
                mediaStream?.close()

                val aiArtImage = AiImage(
                    path = uri.toString(),
                    tempImage = gallerySticker
                )
                // The user-photo flag is set before selectedAiImage changes, so anything reacting
                // to the new image already sees the flag.
                aiArtViewModel.isUserPhoto = true
                aiArtViewModel.selectedAiImage.value = aiArtImage
            } catch (e: Exception) {
                // A failure while opening or decoding the stream is only printed, and the selected
                // image stays as it was.
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stickerViewModel.preloadStickers(requireContext())
        // The journal id arrives as a string. For example, "42" becomes 42L. An absent or
        // non-numeric value gives null, and setJournalId is skipped.
        val journalId = arguments?.getString("journalId")?.toLongOrNull()
        journalId?.let { viewModel.setJournalId(it) }


        // This is registered in onCreate so the listener already exists when the empty-page screen
        // returns its "emptyPage" result. The template is updated only when isPageChange is true
        // and a pageId is known.
        setFragmentResultListener("emptyPage") { _, result ->
            if (result.getBoolean("isPageChange")) {
                if (pageId != null) {
                    viewModel.updateTemplate(pageId!!)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews comes first because it creates photoEditor and attaches its listener, which
        // the later listeners and observers use.
        initViews()
        initListeners()
        initObservers()
        // The remove-background dialog's completion callback runs useAiArtPhoto in a coroutine on
        // the fragment's lifecycleScope.
        viewBinding.removeBgCV.setRemoveBgDialog(
            viewModel = aiArtViewModel,
            activity = requireActivity(),
        ) {
            lifecycleScope.launch {
                useAiArtPhoto()
            }
        }
    }


    override fun onResume() {
        // The action bar is hidden while this screen is resumed. onDetach shows it again.
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onStart() {
        super.onStart()
        // The window may draw behind the system bars only while this screen is visible. onStop
        // clears the flag; onStart, which follows onViewCreated, sets it on every showing.
        requireActivity().window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    override fun onStop() {
        super.onStop()
        // Undoes the FLAG_LAYOUT_NO_LIMITS set in onStart, so other screens lay out normally.
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    private fun initViews() {
        // setPinchTextScalable(true) lets added text be resized with a pinch gesture.
        photoEditor = PhotoEditor.Builder(requireContext(), viewBinding.photoEditorView)
            .setPinchTextScalable(true)
            .build()
        // The listener is attached straight after build, so the first add or remove already
        // updates the buttons and storage.
        initPhotoEditorListener()
        pageId = arguments?.getLong("pageId")
        // For a known page, four requests go out: the empty-page list, the page itself, its shapes
        // and its texts.
        pageId?.let {
            templateViewModel.getEmptyPages()
            templateViewModel.getPageById(it)
            viewModel.getShapeByPageId(it)
            viewModel.getTextsByPageId(it)
        }
    }

    private fun initListeners() {
        // Handles the "sticker" result from a child sheet. The asset path and the gallery flag are
        // checked separately, so one bundle can do both.
        childFragmentManager.setFragmentResultListener(
            "sticker",
            this
        ) { _, bundle ->
            val assetsPath = bundle.getString("sticker_key")
            if (assetsPath != null) {
                // The asset is decoded to a Drawable, converted to a bitmap, and its stream is
                // closed.
                val inputStream: InputStream =
                    requireContext().assets.open(assetsPath)
                val gallerySticker = Drawable.createFromStream(inputStream, null)?.toBitmap()
                inputStream.close()

                // An asset sticker starts at the origin (0, 0) with an empty imageUri. Its asset
                // path is stored as assetName.
                val sticker = Sticker(
                    assetName = assetsPath,
                    imageUri = "",
                    type = "sticker",
                    pageId = pageId!!,
                    leftX = 0f,
                    topY = 0f,
                    bitmap = gallerySticker,
                )
                // The save gets a listener object that holds this fragment, the decoded bitmap and
                // the sticker record.
                viewModel.saveSticker(
                    sticker,
                    StickerAddListener1(this, gallerySticker!!, sticker)
                )
            }
            val isGallerySelected = bundle.getBoolean("gallery_key")
            if (isGallerySelected) {
                // The picked image goes through galleryPhotoPicker into
                // aiArtViewModel.selectedAiImage rather than straight onto the page.
                galleryPhotoPicker.launch("image/*")
            }
        }

        // Handles the AI-art sheet's result. A file path becomes a "photo" sticker whose assetName
        // and imageUri are both that path, placed at (0, 0).
        childFragmentManager.setFragmentResultListener(
            "ai_art_request_key",
            this
        ) { _, bundle ->
            val aiImagePath = bundle.getString("ai_image_as_sticker")
            if (aiImagePath != null) {
                val gallerySticker = BitmapFactory.decodeFile(aiImagePath)
                val sticker = Sticker(
                    assetName = aiImagePath,
                    imageUri = aiImagePath,
                    type = "photo",
                    pageId = pageId!!,
                    leftX = 0f,
                    topY = 0f,
                    bitmap = gallerySticker,
                )
                viewModel.saveSticker(
                    sticker,
                    StickerAddListener2(this, gallerySticker, sticker)
                )
            }
            val isGallerySelected = bundle.getBoolean("gallery_key")
            if (isGallerySelected) {
                galleryPhotoPicker.launch("image/*")
            }
        }

        // Undo and redo act on the editor's own history. The button tint changes later, through
        // the editor listener callbacks.
        viewBinding.undoImageButton.setOnClickListener {
            photoEditor?.undo()
        }
        viewBinding.redoImageButton.setOnClickListener {
            photoEditor?.redo()
        }
        viewBinding.backDrawImageButton.setOnClickListener {
            findNavController().navigateUp()
        }
        viewBinding.drawPremiumImageButton.setOnClickListener {
            findNavController().navigateToOffer(place = "premium")
        }
    }

    /**
     * The four observers run only while the view is at least STARTED. They stop in the background
     * and restart on return. The three collectors run from CREATED, so they keep going while the
     * view exists but is stopped. repeatOnLifecycle returns when the view lifecycle is destroyed,
     * which ends each launch even though it runs in the fragment's lifecycleScope.
     */
    private fun initObservers() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                EventObserver(this@DrawFragment).observe()
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ShapeStateObserver(this@DrawFragment).observe()
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                TextStateObserver(this@DrawFragment).observe()
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                PurchaseObserver(this@DrawFragment).observe()
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectCompleteModel()
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectTexts()
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectTemplate()
            }
        }
    }

    override fun onDetach() {
        // The check avoids requireActivity throwing when the fragment has no host activity.
        if (activity != null) {
            (requireActivity() as AppCompatActivity).supportActionBar?.show()
        }
        super.onDetach()
    }

    /**
     * Adds a new text with the default string and style built from currentTextState. The view the
     * editor then reports as current is saved with its position and passed to TextViewIdSetter.
     * Finally the event is cleared.
     */
    internal fun handleCreateTextEvent() {
        currentTextState.text = resources.getString(commonR.string.default_text_input)
        TextStyleBuilder()
            .apply { createFromTextState(requireContext(), this@DrawFragment.currentTextState) }
            .also {
                photoEditor?.addText(
                    resources.getString(commonR.string.default_text_input),
                    it
                )
            }
        toolsViewModel.setText(currentTextState)
        // Right after addText, currentView is taken to be the text just added. The !! throws if
        // the editor reports none.
        val view = photoEditor?.currentView!!
        viewModel.saveText(
            Text.createText(
                pageId = pageId!!,
                textState = currentTextState,
                x = view.x.toInt(),
                y = view.y.toInt(),
            ),
            TextViewIdSetter(view)
        )
        // Clearing the event with null keeps it from being handled again.
        toolsViewModel.pushEvent(null)
    }

    internal fun handleCreateShapeEvent() {
        // The settings are applied before brush mode turns on, so the first stroke already uses
        // them.
        updatePhotoEditorShape()
        photoEditor?.setBrushDrawingMode(true)
        toolsViewModel.updateShape(currentShapeSettings)
    }

    internal fun handleStickersEvent() {
        // The sheet is looked up by its "stickers" tag. A new sheet is created only when none
        // exists, and an existing one is shown again only if it is not visible, so taps never
        // stack two sheets.
        val oldSheet =
            childFragmentManager.findFragmentByTag("stickers") as? BottomSheetDialogFragment
        when (oldSheet) {
            null -> {
                val sheet = StickersDialogBottomSheet()
                sheet.show(childFragmentManager, "stickers")
            }

            else -> {
                if (oldSheet.isVisible.not()) {
                    oldSheet.show(childFragmentManager, "stickers")
                }
            }
        }
        toolsViewModel.pushEvent(null)
    }

    internal fun handleEmptyPageTemplatesEvent() {
        // Navigation happens only for a known page, but the event is cleared either way.
        pageId?.let {
            findNavController().navigateToEmptyPageChoose(it)
        }
        toolsViewModel.pushEvent(null)
    }

    /**
     * Uses the same find-or-reshow pattern as handleStickersEvent, with the "ai_art" tag and
     * AiArtBottomSheetFragment.
     */
    internal fun handleCreateAiArtEvent() {
        val oldSheet =
            childFragmentManager.findFragmentByTag("ai_art") as? BottomSheetDialogFragment
        when (oldSheet) {
            null -> {
                val sheet = AiArtBottomSheetFragment()
                sheet.show(childFragmentManager, "ai_art")
            }

            else -> {
                if (oldSheet.isVisible.not()) {
                    oldSheet.show(childFragmentManager, "ai_art")
                }
            }
        }
        toolsViewModel.pushEvent(null)
    }

    /**
     * Restyles the focused text from currentTextState. It returns early when there is no current
     * view. Only a StyleTextView with a viewId is edited, and its stored record is updated with
     * the view's x and y truncated to Int.
     */
    internal fun updatePhotoEditorText() {
        TextStyleBuilder().apply { createFromTextState(requireContext(), this@DrawFragment.currentTextState) }
            .also {
                val view = photoEditor?.currentView ?: return
                val editTV = view.findViewById<StyleTextView>(photoEditorR.id.tvPhotoEditorText)
                if (editTV?.viewId != null) {
                    Log.d("TEXT", "${currentTextState.text}")
                    photoEditor?.editText(view, currentTextState.text, it)
                    viewModel.updateText(
                        Text.createText(
                            textId = editTV.viewId!!,
                            pageId = pageId!!,
                            textState = currentTextState,
                            x = view.x.toInt(),
                            y = view.y.toInt(),
                        )
                    )
                }
            }
    }

    internal fun updatePhotoEditorShape() {
        // createFromShapeSettings turns the stored brush type, color, width and opacity into the
        // builder the editor draws with.
        photoEditor?.setShape(ShapeBuilder().createFromShapeSettings(currentShapeSettings))
    }

    /**
     * Each button is tinted focused_color when its count is above zero, otherwise
     * place_holed_color. For example, undoCount 3 and redoCount 0 light undo and dim redo. A null
     * editor counts as 0.
     */
    private fun updateUndoAndRedoButton() {
        val placeHoldedColor = monetizationR.color.place_holed_color
        val focusedColor = monetizationR.color.focused_color
        viewBinding.undoImageButton.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if ((photoEditor?.undoCount ?: 0) > 0) focusedColor else placeHoldedColor
            )
        )
        viewBinding.redoImageButton.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if ((photoEditor?.redoCount ?: 0) > 0) focusedColor else placeHoldedColor
            )
        )
    }

    override fun onPause() {
        // drawToBitmap throws if the view has not been laid out. Any failure is logged, and the
        // pause still reaches super.onPause.
        try {
            val image = viewBinding.photoEditorView.drawToBitmap(Bitmap.Config.ARGB_8888)
            viewModel.updatePageMiniatureImage(image)
        } catch (e: Exception) {
            Log.e("DrawFragment", e.message ?: "Unknown image saving error")
        }
        super.onPause()
    }

    private fun initPhotoEditorListener() {
        photoEditor?.setOnPhotoEditorListener(
            object : OnPhotoEditorListener {
                override fun onEditTextChangeListener(
                    rootView: View,
                    text: String,
                    colorCode: TextStyleBuilder
                ) {
                }

                // Adding any view changes the undo history, so the tint is refreshed.
                override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
                    Log.d("DrawFragment", "view added: viewType - $viewType; count - $numberOfAddedViews")
                    updateUndoAndRedoButton()
                }

                override fun onRemoveViewListener(
                    viewType: ViewType,
                    numberOfAddedViews: Int,
                    viewId: Long?
                ) {
                    // For text, the open child panel is closed first. Then the removed text's record
                    // is deleted by its viewId.
                    if (viewType == ViewType.TEXT) {
                        popBackStack()
                        if (viewId != null) {
                            viewModel.deleteTextById(viewId)
                        }
                    } else if (viewType == ViewType.IMAGE) {
                        Log.d("DrawFragment", "sticker removed")
                        if (viewId != null) {
                            // An image removal deletes the sticker record stored under the same
                            // viewId.
                            viewModel.deleteSticker(viewId)
                        }
                    }
                    updateUndoAndRedoButton()

                }

                override fun onShapeAddedListener(shape: Shape) {
                    // The page id is stamped on the shape before it is saved, so the stored shape
                    // belongs to this page.
                    shape.pageId = pageId!!
                    viewModel.saveShape(shape)
                    updateUndoAndRedoButton()
                }

                override fun onShapeRemovedListener(shape: Shape) {
                    shape.pageId = pageId!!
                    // After deleting the removed shape's record, its color, opacity and weight
                    // become the current brush. The weight is truncated, so 12.7 becomes width 12.
                    // The next stroke then matches the removed one.
                    viewModel.deleteShape(shape)
                    val colorPickerColor = shape.shapeColor
                    val opacity = shape.shapeOpacity
                    val brushSize = shape.shapeWeight.toInt()
                    // A shapeType with no BrushType ("BRUSH", "MARKER") keeps the current brush type.
                    val brushType = BrushType.entries.find { it.name == shape.shapeType }
                        ?: currentShapeSettings.brushType
                    currentShapeSettings = ShapeSettings(
                        brushType = brushType,
                        shapeColor = colorPickerColor,
                        shapeWidth = brushSize,
                        shapeOpacity = opacity,
                    )
                    updatePhotoEditorShape()
                    updateUndoAndRedoButton()
                }

                override fun onBoxCleared() {
                    // Clearing the selection box closes the child panel and forgets the focus. A
                    // later tap on the same text therefore opens the panel again.
                    popBackStack()
                    lastFocusView = null
                    updateUndoAndRedoButton()
                }

                override fun onClickViewListener(viewType: ViewType) {
                    updateUndoAndRedoButton()
                }

                override fun onStartViewChangeListener(viewType: ViewType) {

                }


                override fun onDraggingViewListener(
                    viewType: ViewType,
                    draggingView: View,
                    viewId: Long?
                ) {
                    // Dragging a text or image turns brush mode off, so the drag does not also
                    // draw a stroke.
                    if (viewType != ViewType.BRUSH_DRAWING) {
                        photoEditor?.setBrushDrawingMode(false)
                    }
                    updateUndoAndRedoButton()
                }

                override fun onStopViewChangeListener(
                    viewType: ViewType,
                    newView: View?,
                    viewId: Long?
                ) {

                    // When a text drag ends, its record is saved with its current x and y and
                    // currentTextState.
                    if (viewType == ViewType.TEXT) {
                        val view = photoEditor?.currentView
                        val editTV = view?.findViewById<StyleTextView>(photoEditorR.id.tvPhotoEditorText)
                        if (view != null && editTV?.viewId != null) {
                            viewModel.updateText(
                                Text.createText(
                                    textId = editTV.viewId!!,
                                    pageId = pageId!!,
                                    textState = currentTextState,
                                    x = view.x.toInt(),
                                    y = view.y.toInt(),
                                )
                            )
                        }
                    } else if (viewType == ViewType.IMAGE) {
                        // The stored sticker is copied with the view's translation, rotation and
                        // scale. A null newView falls back to translation 0, rotation 0 and scale
                        // 1.
                        addedStickers.find { it.id == viewId }?.let {
                            viewModel.updateSticker(
                                it.copy(
                                    leftX = newView?.translationX ?: 0f,
                                    topY = newView?.translationY ?: 0f,
                                    rotation = newView?.rotation ?: 0f,
                                    scaleX = newView?.scaleX ?: 1f,
                                    scaleY = newView?.scaleY ?: 1f,
                                )
                            )
                        }
                    }
                    updateUndoAndRedoButton()
                }

                override fun onTouchSourceImage(event: MotionEvent) {
                    // A touch on the page image asks toolsViewModel for panel tag 1.
                    toolsViewModel.updatePanel(panelTag = 1)
                    updateUndoAndRedoButton()
                }

                override fun onEditTextTapListener(textView: StyleTextView) {
                    photoEditor?.setBrushDrawingMode(false)
                    // The tapped view's own style replaces currentTextState. If the view has no
                    // builder, the current state is kept.
                    val textState = textView.styleBuilder?.currentTextState ?: currentTextState
                    currentTextState = textState
                    val currentFocusView = photoEditor?.currentView
                    // The panel change and setText happen only when focus moves to a different,
                    // non-null view. The text pushed is the string the view shows, copied into the
                    // state.
                    if (currentFocusView != lastFocusView && currentFocusView != null) {
                        lastFocusView = currentFocusView
                        toolsViewModel.updatePanel(panelTag = 2)
                        toolsViewModel.setText(
                            currentTextState.copy(text = textView.text.toString()),
                        )
                    }
                    updateUndoAndRedoButton()
                }

                // Closes an open child panel; a failing pop is only logged.
                private fun popBackStack() {
                    try {
                        childFragmentManager.popBackStack()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }
}
