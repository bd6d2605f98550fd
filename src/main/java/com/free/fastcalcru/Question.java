/*
 * Builds one arithmetic question from the static settings in SharedPref. It draws two operands,
 * lets each set operation flag in turn rewrite the answer and the phrase, then fills four choices
 * with the answer and three decoys. answer is static, so constructing any Question replaces the
 * value that MainActivity3 reads.
 */
package com.free.fastcalcru;

import java.util.Random;

public class Question {
    private int firstNumber;
    private int secondNumber;
    /**
     * Shared by every instance and overwritten by each constructor and by setAnswer.
     */
    public static int answer;
    private int answerPosition, upperLimit;
    private String questionPhrase;
    private int[] answerArray;



    public Question(int upperLimit){
        this.upperLimit=upperLimit;
        Random rand=new Random();
        // upperLimit must be at least 2, or nextInt throws; upperLimit 10 gives operands 1 to 9.
        firstNumber=rand.nextInt(upperLimit-1)+1;


        // A radio value other than 0 or 1 leaves secondNumber at 0.
        if (SharedPref.radio==1) secondNumber=SharedPref.set_numb;
        if (SharedPref.radio==0) secondNumber=rand.nextInt(upperLimit-1)+1;

        // Flags are tested in order, and a later set flag overwrites the earlier answer and
        // phrase: with plus and multiply both set, the question is a product.
        if (SharedPref.flagPlus==1)
        {
            answer = firstNumber + secondNumber;
            questionPhrase=firstNumber + " + "+ secondNumber + " =";
        }

        if (SharedPref.flagMinus==1) {
            answer = firstNumber - secondNumber;
            questionPhrase=firstNumber + " - "+ secondNumber + " =";
        }

        if (SharedPref.flagMultiply==1){
            answer = firstNumber * secondNumber;
            questionPhrase=firstNumber + " * "+ secondNumber + " =";
        }

        if (SharedPref.flagDevision==1){

            // The dividend is built as a product so the quotient is exact: 6 and 4 give "24 / 4 ="
            // with answer 6.
            int dividend=firstNumber*secondNumber;
            answer = firstNumber;
            questionPhrase=dividend +" / "+ secondNumber + " =";
        }

        if (SharedPref.flagPers ==1) {
            // With 15 and 3, the second becomes 300, the phrase is "15% --> 300 =" and the answer
            // is 4500/100 = 45.
            secondNumber=secondNumber*100;
            answer = (firstNumber * secondNumber)/100;
            questionPhrase=firstNumber +"% --> "+secondNumber + " =";
        }




        if (SharedPref.flagSquare==1){
            // Together the two checks redraw both numbers to 1..6 whenever secondNumber exceeds 5,
            // whatever firstNumber is.
            if (secondNumber > 5 && firstNumber <=9){
                 secondNumber = new Random().nextInt(6)+1;
                  firstNumber = new Random().nextInt(6)+1;
            }
            if (secondNumber > 5 && firstNumber>9){
                secondNumber = new Random().nextInt(6)+1;
                firstNumber = new Random().nextInt(6)+1;
            }
            firstNumber=Game.checknumber(firstNumber,secondNumber);
                 answer = 1;
                // The question shows the power and asks for its base: with firstNumber 3 and
                // secondNumber 4, the phrase is "4 √ 81 =" and the answer becomes 3.
                for (int i = 1; i  <= secondNumber; i++){
                    answer *= this.firstNumber;
                }
             questionPhrase=secondNumber+" √ " + answer + " =";
             answer=this.firstNumber;
        }

        if (SharedPref.flagPower==1){
            if (secondNumber > 5 && firstNumber <=9){
                secondNumber = new Random().nextInt(6)+1;
                firstNumber = new Random().nextInt(6)+1;
            }
            if (secondNumber > 5 && firstNumber>9){
                secondNumber = new Random().nextInt(6)+1;
                firstNumber = new Random().nextInt(6)+1;
            }
            firstNumber=Game.checknumber(firstNumber,secondNumber);
            answer = 1;
            // With 2 and 5 the loop multiplies five times, giving "2 ^ 5 =" with answer 32.
            for (int i = 1; i  <= secondNumber; i++){
                answer *= firstNumber;
            }
            questionPhrase=firstNumber+" ^ "+secondNumber +" =";
        }

        answerPosition=rand.nextInt(4);
        answerArray= new int[]{0,1,2,3};
        int rand1;
        rand1 = new Random().nextInt(10)+1;
        // rand1 is in 1..10. With answer 20 and rand1 4 the decoys are 25, 26, 16 and 13.
        answerArray[0]=(answer+1+rand1);
        answerArray[1]=(answer+2+rand1);
        answerArray[2]=(answer-rand1);

        answerArray[3]=(answer-3-rand1);


        // The shuffle is followed by writing the answer over one random slot, so one decoy is
        // dropped. The answer appears exactly once, since every decoy differs from it by at least
        // 1.
        answerArray=shuffleArray(answerArray);
        answerArray[answerPosition]=answer;

    }

    /**
     * Fisher–Yates shuffle done in place; the returned array is the one passed in.
     */
    private int[] shuffleArray(int[] ar)
    {
        Random rnd = new Random();
        for (int i = ar.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i + 1);
            int c = ar[index];
            ar[index] = ar[i];
            ar[i] = c ;
        }
        return ar;
    }



    public int getFirstNumber() {
        return firstNumber;
    }

    public void setFirstNumber(int firstNumber) {
        this.firstNumber = firstNumber;
    }

    public int getSecondNumber() {
        return secondNumber;
    }

    public void setSecondNumber(int secondNumber) {
        this.secondNumber = secondNumber;
    }

    /**
     * Returns the shared static answer on every path; above 100000 it first sets firstNumber to
     * its own value.
     */
    public int getAnswer() {

        if (answer>100000)
       {
           firstNumber=getFirstNumber();
       }
        else {
            return answer;
        }
 return  answer;
    }
    /**
     * Writes the static field, changing the answer for every Question and for MainActivity3's
     * check.
     */
    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int[] getAnswerArray() {
        return answerArray;
    }

    public void setAnswerArray(int[] answerArray) {
        this.answerArray = answerArray;
    }

    public int getAnswerPosition() {
        return answerPosition;
    }

    public void setAnswerPosition(int answerPosition) {
        this.answerPosition = answerPosition;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    public String getQuestionPhrase() {
        return questionPhrase;
    }

    public void setQuestionPhrase(String questionPhrase) {
        this.questionPhrase = questionPhrase;
    }
}
