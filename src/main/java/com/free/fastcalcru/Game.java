/*
 * Keeps one round's state. makeNewQuestion replaces the current Question and counts it.
 * checkAnswer compares a submitted number with that question's answer, and on an exact match adds
 * one to numberCorrect and 10 to score. makeNewQuestion must run first: currentQuestion starts
 * null, so an earlier checkAnswer throws a NullPointerException.
 */
package com.free.fastcalcru;

/**
 * One quiz round: builds the questions, checks the typed answers and keeps the score. A right
 * answer is worth 10 points.
 */
public class Game {

    /**
     * Operands fall in 1..99, the range SharedPref.firstLow/firstHigh start at.
     */
    private static final int upperLimit = 100;
    /**
     * The largest answer that Question.getAnswer returns as it is.
     */
    private static final int maxAnswer = 100000;

    private int score;
    private int numberCorrect;
    private int totalQuestions;
    private Question currentQuestion;

    public Game() {
        score = 0;
        numberCorrect = 0;
        totalQuestions = 0;
    }

    /**
     * The new question is counted at once, so getTotalQuestions() includes the one on screen.
     */
    public void makeNewQuestion() {
        currentQuestion = new Question(upperLimit);
        totalQuestions++;
    }

    public Question getCurrentQuestion() {
        return currentQuestion;
    }

    public boolean checkAnswer(int submittedAnswer) {
        // Exact integer equality. Checking the same question twice with its answer counts it
        // twice.
        boolean isCorrect = currentQuestion.getAnswer() == submittedAnswer;
        if (isCorrect) {
            numberCorrect++;
            score += 10;
        }
        return isCorrect;
    }

    public int getScore() {
        return score;
    }

    public int getNumberCorrect() {
        return numberCorrect;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    /**
     * The base for powers and roots: the base itself while base^exponent stays at most
     * maxAnswer, otherwise the largest smaller base whose power does, never below 1.
     */
    public static int checknumber(int base, int exponent) {
        // Counts down one at a time. For checknumber(9, 6), 9^6 = 531441, 8^6 = 262144 and 7^6 =
        // 117649 are all above 100000, so it stops at 6^6 = 46656. A base of 1 or less is returned
        // unchanged.
        while (base > 1 && Math.pow(base, exponent) > maxAnswer) {
            base--;
        }
        return base;
    }
}
