package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start (not one of the tests): runs the host activity under Robolectric, with the game's side and the
 * game-data server from stubs/, then makes the game's calls read from the file -Dcalls names, one a line: a
 * CohesionPlugin method's name and its arguments, or "wait" and milliseconds to let the game run that long.
 * It prints each call, what it returned, the screens it started, and (as "game <-") what reached the game's side.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() throws Exception {
		GameDataServer.start(RuntimeEnvironment.getApplication());
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "stubs/calls.txt")))) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty() || words[0].startsWith("#"))
				continue;
			if (words[0].equals("wait")) {
				// Rounds up to 50 ms steps of real sleep plus main looper time: wait 120 steps at
				// 0, 50 and 100, giving 150 ms.
				for (long ms = 0; ms < Long.parseLong(words[1]); ms += 50) {
					Thread.sleep(50);
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
				}
				System.out.println(line);
				continue;
			}
			System.out.println(line);
			Object result = "(no such call)";
			for (Method method : CohesionPlugin.class.getMethods()) {
				if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
					Object[] args = new Object[words.length - 1];
					for (int i = 0; i < args.length; i++)
						args[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.valueOf(words[i + 1]) : words[i + 1];
					result = method.invoke(activity.m_plugin, args);
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("  -> " + result);
			for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null;)
				System.out.println("  started " + started.toUri(0));
		}
	}
}
