/*
 * Runs a question paper on the same page layout as the practice pager, but gives no feedback. A
 * tapped option is always marked green, and the choice is tallied in memory as correct or wrong
 * without being saved through Data. The host activity calls openResultBox through its communicator
 * interface. The result dialog reports totals from the two counters, plus either a percentage or,
 * for a GRE exam, a score looked up from Data.
 */
package com.solverix.gremath.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.solverix.gremath.R;
import com.solverix.gremath.activity.QuestionPaperActivity;
import com.solverix.gremath.datahelper.Data;
import com.solverix.gremath.datahelper.SingleItem;

import java.util.ArrayList;

/**
 * ViewPagerAdapter - Inflate the Question and Answer
 * */
public class ViewPagerDataAdapterQuestionPaper extends PagerAdapter implements View.OnClickListener, QuestionPaperActivity.ViewPagerDataAdapterQuestionPaperCommunicator {

    Context context;
    ArrayList<SingleItem> subCatAllData;
    /**
     * Counts first answers only. Together the two counters give the attempted count read by
     * openResultBox.
     */
    int correctQueCount = 0;
    int wrongQueCount = 0;
    Dialog dialog;
    /**
     * Chooses between a percentage and a Data exam score in the result dialog.
     */
    boolean isGREExam = false;
    Data databaseHelper;

    public ViewPagerDataAdapterQuestionPaper(ArrayList<SingleItem> data, boolean isGREExam, Context context) {
        this.subCatAllData = data;
        this.context = context;
        this.isGREExam = isGREExam;
        correctQueCount = 0;
        wrongQueCount = 0;
        databaseHelper = new Data(context);
    }

    @Override
    public int getCount() {
        return subCatAllData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ScrollView) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The solution text is never set here, so test pages carry no worked answers.
        final View itemView = mLayoutInflater.inflate(R.layout.single_question_layout, null);

        TextView tvQueId = itemView.findViewById(R.id.currentQueId);
        tvQueId.setText(String.valueOf(subCatAllData.get(position).getQues_id()));
        TextView tvQueTitle = itemView.findViewById(R.id.tvQuestionTitle);
        tvQueTitle.setText(subCatAllData.get(position).getQuestion());
        xmlLink(itemView);
        container.addView(itemView);
        return itemView;
    }

    private void xmlLink(final View mainParent){
        TextView queId = mainParent.findViewById(R.id.currentQueId);
        // Uses the same 1-based id to index mapping as the practice pager, so ques_id 3 is read
        // from index 2.
        int id = Integer.valueOf(queId.getText().toString()) - 1;

        LinearLayout lOptionA = mainParent.findViewById(R.id.lOptionA);
        TextView tvA = lOptionA.findViewById(R.id.tvOption);
        tvA.setText("A");
        TextView tvOptionA = lOptionA.findViewById(R.id.tvOptionText);
        tvOptionA.setText(subCatAllData.get(id).getOption_1());

        LinearLayout lOptionB = mainParent.findViewById(R.id.lOptionB);
        TextView tvB = lOptionB.findViewById(R.id.tvOption);
        tvB.setText("B");
        TextView tvOptionB = lOptionB.findViewById(R.id.tvOptionText);
        tvOptionB.setText(subCatAllData.get(id).getOption_2());

        LinearLayout lOptionC = mainParent.findViewById(R.id.lOptionC);
        TextView tvC = lOptionC.findViewById(R.id.tvOption);
        tvC.setText("C");
        TextView tvOptionC = lOptionC.findViewById(R.id.tvOptionText);
        tvOptionC.setText(subCatAllData.get(id).getOption_3());

        LinearLayout lOptionD = mainParent.findViewById(R.id.lOptionD);
        TextView tvD = lOptionD.findViewById(R.id.tvOption);
        tvD.setText("D");
        TextView tvOptionD = lOptionD.findViewById(R.id.tvOptionText);
        tvOptionD.setText(subCatAllData.get(id).getOption_4());

        lOptionA.setOnClickListener(this);
        lOptionB.setOnClickListener(this);
        lOptionC.setOnClickListener(this);
        lOptionD.setOnClickListener(this);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        container.removeView((ScrollView) object);
    }

    @Override
    public void onClick(View view) {
        LinearLayout lView = (LinearLayout) view.getParent();
        TextView queId = lView.findViewById(R.id.currentQueId);
        int id = Integer.valueOf(queId.getText().toString()) - 1;
        // Each question is counted once. Later taps on it change neither the counters nor the
        // highlight.
        if(subCatAllData.get(id).getUserAns() == null) {
            TextView tvId = view.findViewById(R.id.tvOption);
            String optionString = tvId.getText().toString();
            String ansOption = subCatAllData.get(id).getAnswer();
            subCatAllData.get(id).setUserAns(optionString);
            // The chosen option turns green whether it is right or wrong, so the right answer is
            // not revealed during the test.
            view.findViewById(R.id.llMain).setBackgroundResource(R.drawable.button_green);
            view.findViewById(R.id.llOption).setBackgroundResource(R.drawable.option_green);
            if (optionString.equals(ansOption)) {
                correctQueCount++;
            } else {
                wrongQueCount++;
            }
        }
    }

    //Code to show result after the test has been submitted.
    @Override
    public void openResultBox() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.result_dialog);
        dialog.setTitle("Result");
        // An outside touch does not dismiss the result, so the user normally leaves through the
        // Got it button.
        dialog.setCanceledOnTouchOutside(false);
        //Change font

        final TextView dialogTitle = dialog.findViewById(android.R.id.title);
        Typeface currentTypeFace = ResourcesCompat.getFont(context,R.font.nunito);

        try
        {
            // If no title view is found, dialogTitle is null and the exception is caught, so the
            // dialog still opens with the default font.
            dialogTitle.setTypeface(currentTypeFace);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // setTextAlignment needs API 17.
        if (dialogTitle != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dialogTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // With 20 questions, 12 correct and 5 wrong, the lines below show 17 attempted, 3
        // unattempted and 60%.
        String total = "Total Questions: " + subCatAllData.size();
        String correct = "Correct Answers: " + correctQueCount;
        // Integer arithmetic truncates, so 2 correct of 3 gives 200 / 3 = 66%. The list must be
        // non-empty because its size is the divisor, and this string is built even for a GRE exam.
        String percentage = "Percentage: " + (correctQueCount * 100) / subCatAllData.size() + "%";
        ((TextView)dialog.findViewById(R.id.tvTotalQuestions)).setText(total);
        ((TextView)dialog.findViewById(R.id.tvAttemptedQuestions)).setText("Attempted Questions: " + (wrongQueCount+correctQueCount));
        ((TextView)dialog.findViewById(R.id.tvUnattemptedQuestions)).setText("Unattempted Questions: " + (subCatAllData.size()-wrongQueCount-correctQueCount));
        ((TextView)dialog.findViewById(R.id.tvCorrectAnswers)).setText(correct);
        ((TextView)dialog.findViewById(R.id.tvWrongAnswers)).setText("Wrong Answers: " + (wrongQueCount));
        if(!isGREExam) {
            ((TextView) dialog.findViewById(R.id.tvPercentage)).setText(percentage);
        }else{
            // Data.getExamResult turns the correct count alone into a score, which replaces the
            // percentage in the same text view.
            String score = "Score: "+databaseHelper.getExamResult(correctQueCount);
            ((TextView) dialog.findViewById(R.id.tvPercentage)).setText(score);
        }
        Button btnGotIt = dialog.findViewById(R.id.btnGotIt);
        btnGotIt.setOnClickListener(new View.OnClickListener() {
            // Finishing the host requires context to be an Activity.
            public void onClick(View v) {

                ((Activity)context).finish();
            }
        });
        dialog.show();
    }
}
