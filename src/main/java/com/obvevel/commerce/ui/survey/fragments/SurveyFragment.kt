package com.obvevel.commerce.ui.survey.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvevel.commerce.R
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.FragmentSurveyBinding
import com.obvevel.commerce.ui.survey.adapter.AnswerListener
import com.obvevel.commerce.ui.survey.adapter.SurveyAdapter
import com.obvevel.commerce.ui.survey.models.CustomerSurvey
import com.obvevel.commerce.ui.survey.models.QuestionAnswer
import com.obvevel.commerce.ui.survey.models.Questionnaire
import com.obvevel.commerce.ui.survey.models.SurveyMetaData
import com.obvevel.commerce.ui.survey.viewmodel.SurveyViewModel
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * This Fragment is used to display the surveys and
 * collect the user response for them.
 */
@AndroidEntryPoint
class SurveyFragment : Hilt_SurveyFragment(), AnswerListener, SuccessDialogFragment.CloseListener {

    private var _binding: FragmentSurveyBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * ifEmpty turns an empty username into null so the entity name is used instead.
     */
    val username = Pref.getUsername().ifEmpty {
        null
    } ?: Pref.getEntityName()
    private var surveyId: String? = null
    /**
     * Question to selected answer; picking again for the same question replaces the earlier
     * answer.
     */
    private val map = hashMapOf<String, String>()
    private val questionAnswers: List<QuestionAnswer>
        get() = map.map { QuestionAnswer(it.key, it.value) }
    private val questionnaire = arrayListOf<Questionnaire>()
    private var surveyMetaData: SurveyMetaData? = null
    lateinit var adapter: SurveyAdapter
    lateinit var viewModel: SurveyViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSurveyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        surveyId = activity?.intent?.extras?.getString("survey_id")
        if (surveyId.isNullOrEmpty()) {
            Toast.makeText(context, getString(R.string.empty_survey_id), Toast.LENGTH_LONG)?.show()
            activity?.finish()
        }
        setupClickListeners(view)
        setupRecyclerView()
        initObservers(view)
    }

    /**
     * Setup the click listeners for the views.
     * @param view
     */
    private fun setupClickListeners(view: View) {
        binding.btSubmit.setOnClickListener {
            handleSubmitClick(view)
        }
    }

    /**
     * Setup the recycler view by adding adapter and layout manager to it.
     */
    private fun setupRecyclerView() {
        binding.recQuestions.layoutManager = LinearLayoutManager(context)
        // The adapter holds this same list instance, so later additions show after a notify.
        adapter = SurveyAdapter(Pref.getMobileNumber(), username, this).also {
            it.questions = questionnaire
            it.notifyDataSetChanged()
        }
        binding.recQuestions.adapter = adapter
    }

    /**
     * Initialize observers to handle the data and errors observed
     * from the viewModel.
     * @param view
     */
    private fun initObservers(view: View) {
        // The dialog is shown only once metadata has loaded and a non-null survey is posted.
        viewModel.survey.observe(viewLifecycleOwner) { customerSurvey ->
            // Show the survey completion dialog once the survey has been submitted.
            surveyMetaData?.takeIf { customerSurvey != null }?.let { showDialog(view, it) }
        }
        viewModel.surveyAnswer.observe(viewLifecycleOwner) {
            it?.let { ques ->
                // Set the fetched questionnaires and metadata from the response.
                ques.surveyMetaDataDetails?.let { metaData ->
                    surveyMetaData = metaData.surveyMetaData
                    // Questions are appended to the shared list, not replaced.
                    questionnaire.addAll(metaData.questionnaire)
                    // For an already submitted survey the questions are not shown; the completion
                    // dialog below is shown instead.
                    if (ques.customerSurvey == null) {
                        adapter.also { adapter ->
                            adapter.questions = questionnaire
                            adapter.notifyDataSetChanged()
                        }
                    }
                    surveyMetaData?.let { data -> setupView(data) }
                }
                // Show the survey completion dialog if the survey was already submitted.
                if (ques.customerSurvey != null) surveyMetaData?.let { showDialog(view, it) }
            }
        }
        // Fetch the questionnaire for the survey.
        viewModel.getQuestionnaire(surveyId)

        // Show and hide the progress bar based on the loading state.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            it?.run {
                // A null loading state leaves the progress bar as it is.
                if (it) binding.progressBar.visibility = View.VISIBLE
                else binding.progressBar.hide()
            }
        }
        // Show the error message, if any, from the view model.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // An empty message means there is no error to show.
            if (it.isNotEmpty()) {
                SnackbarHelper.make(view, it, isError = true)?.show()
            }
        }
    }

    /**
     * Setup all the views with the data returned from the response.
     * @param metaData
     */
    private fun setupView(metaData: SurveyMetaData) {
        binding.toolbarQuestionnaire.also {
            it.title = metaData.surveyTitle
            it.subtitle = metaData.surveyDescription
            // Setup navigation back icon.
            it.setNavigationIcon(R.drawable.ic_arrow_left_white)
            // Setup back navigation click action.
            it.setNavigationOnClickListener { activity?.finish() }
        }
        // The terms come as HTML; LinkMovementMethod below makes their links clickable.
        binding.tvTnc.text = HtmlCompat.fromHtml(
            metaData.surveyTnc, HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding.tvTnc.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Handle the survey submission action.
     * @param view
     */
    fun handleSubmitClick(view: View) {
        // Every question must be answered: with 5 questions and 4 answers the warning shows. The
        // non-empty check stops a submit before any questions have loaded.
        if (map.size == questionnaire.size && map.isNotEmpty()) {
            // With no survey id nothing is sent.
            surveyId?.run {
                viewModel.sendQuestionnaire(
                    CustomerSurvey(
                        Pref.getOrgId(),
                        this,
                        username,
                        Pref.getMobileNumber(),
                        questionAnswers
                    )
                )
            }
        } else {
            SnackbarHelper.make(
                view,
                getString(R.string.complete_warning),
                isError = true
            )?.show()
        }
    }

    /**
     * Store the selected answer for a question and highlight the
     * submit button once all questions are answered.
     */
    override fun onCheckedChange(question: String, selectedAnswer: String) {
        map.set(question, selectedAnswer)
        // Same rule as submit; the tint is only ever set here, not reset.
        if (map.size == questionnaire.size && map.isNotEmpty()) {
            binding.btSubmit.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(), R.color.blue100
                )
            )
        }
    }

    /**
     * Show the survey success dialog.
     */
    private fun showDialog(view: View, surveyMetaData: SurveyMetaData) {
        SuccessDialogFragment(this).apply {
            arguments = Bundle().apply {
                // The dialog receives the survey metadata under this key.
                putParcelable("arg_amount", surveyMetaData)
            }
        }.show(childFragmentManager, "SimpleDialog")
        // Restores the view to full opacity behind the dialog.
        view.alpha = 1F
    }

    override fun onClose() {
        // Closing the success dialog ends the survey screen.
        activity?.finish()
    }

    companion object {
        /** The submit tap, when it comes through the shared click dispatcher. */
        @JvmStatic
        fun onViewClicked(fragment: SurveyFragment, view: View) = fragment.handleSubmitClick(view)

        /** Observed values handed on to the fragment's lambda observers. */
        @JvmStatic
        fun handleObservedChange(callback: (Any?) -> Unit, value: Any?) = callback(value)

        @JvmStatic
        fun onSurveyDataChanged(callback: (Any?) -> Unit, value: Any?) = callback(value)
    }
}
