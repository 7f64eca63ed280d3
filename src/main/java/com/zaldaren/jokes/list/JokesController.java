/*
 * Gives access to the jokes in Jokes.jokes as an array, as a new ArrayList, and through a
 * case-insensitive substring search that stops at the first match.
 */
package com.zaldaren.jokes.list;

import com.zaldaren.jokes.Jokes;

import java.util.ArrayList;

public class JokesController {
	public static String[] getJokesAsString()
	{
		// The array itself is returned, not a copy.
		return Jokes.jokes;
	}
	public static ArrayList<String> getJokes()
	{
		String[] jokes=getJokesAsString();
		ArrayList<String> tmp=new ArrayList<String>();
		
		for(String joke: jokes)
			tmp.add(joke);
		return tmp;
	}
	public static boolean searchJokes(String word)
	{
		String[] jokes=getJokesAsString();
		String tmpWord=word.toLowerCase();
		boolean found=false;
		
		
		for(String joke: jokes)
			if(joke.toLowerCase().contains(tmpWord))
			{
				found=true;
				break;
			}
				
		
		return found;
	}

}
