/*
 * Holds fixed text arrays as public static fields, read without an instance: Turkish menu labels,
 * game names, five placeholder entries and a list of encouraging phrases. No method computes
 * anything.
 */
package com.free.fastcalcru;

public class MyStaticString {

// Test list

    public static String[] list_test = {
            "Özet",
            "Kelimeler ve ifadeler",
            "Flash-Kartlar",
            "İfadeleri seçiniz",
            "Fiil çekimi",
            "Fiil girişi",
            "Online çeviri"
    };

// Games list

    public static String[] list_names = {
            "Quiz",
            "Quiz-2",
            "Test",
            "Math Tricks",
            "Math Puzzles"
    };

/**
 * Five entries, the same count as list_names, all the same placeholder word.
 */
public  static  String[] list_namesr= {
        "test",
        "test",
        "test",
        "test",
        "test"
        };




    /**
     * Only this array is final, which fixes the reference but not its elements, so any class can
     * still replace a phrase; the other three arrays can be reassigned outright.
     */
    public static final String[] komplmnts = new String[]
{
        "My world is better with you in it",
        "I have faith in you",
        "I know you can handle it",
        "You are creative",
        "Trust your instincts",
        "Your ideas are worthwhile",
        "You are capable",
        "You are deserving",
        "You are strong",
        "You make a difference",
        "Your words are powerful",
        "Your actions are powerful",
        "You are kind",
        "You are imperfect",
        "You can learn from your mistakes",
        "You are learning",
        "You are growing",
        "Growing is hard work",
        "I believe you",
        "I believe in you",
        "You are interesting",
        "You are beautiful",
        "Your ideas matter",
        "You are able to do work that matters",
        "I see you working and learning every day",
        "How did you do that?",
        "Your ideas are interesting",
        "I’m excited to see what you do",
        "I enjoy your company",
        "It’s fun to do things with you",
        "I’m glad you’re here",
        "I’m proud of you" };


}
