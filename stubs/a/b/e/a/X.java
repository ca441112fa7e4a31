// Stand-in for the support library's notification compat class (stubs/). Only the builder that UpdateNotifier uses is provided; it hands every call on to
// android.app.Notification.Builder.
package a.b.e.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class X
{
	/** Notification builder: d = ticker, c = content title, b = content text. */
	public static class c_2
	{
		private final Notification.Builder builder;

		@SuppressWarnings("deprecation")
		public c_2(Context context)
		{
			builder = new Notification.Builder(context);
		}

		/** Ticker text. */
		public c_2 d(CharSequence ticker)
		{
			builder.setTicker(ticker);
			return this;
		}

		/** Content title. */
		public c_2 c(CharSequence title)
		{
			builder.setContentTitle(title);
			return this;
		}

		/** Content text. */
		public c_2 b(CharSequence text)
		{
			builder.setContentText(text);
			return this;
		}

		/** Content intent, sent when the notification is tapped. */
		public c_2 a(PendingIntent intent)
		{
			builder.setContentIntent(intent);
			return this;
		}

		/** Small icon. */
		public c_2 a(int icon)
		{
			builder.setSmallIcon(icon);
			return this;
		}

		/** Builds the notification. */
		public Notification a()
		{
			return builder.build();
		}
	}
}
