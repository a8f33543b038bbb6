/*
 * Android Handler that maps message.what 0, 1 and 2 to creating, showing and destroying the
 * RaldeRoFacade float button. Null messages and other codes are ignored.
 */
package com.wx.uc;

import android.os.Handler;
import android.os.Message;

import raldero.RaldeRoFacade;

final class MessageHandler extends Handler 
{
	@Override
	public final void handleMessage(Message message)
	{
		if(message != null)
		{
			switch(message.what)
			{
			case 0:
				RaldeRoFacade.createFloatButton();
				break;

			case 1:
				RaldeRoFacade.showFloatButton();
				break;

			case 2:
				RaldeRoFacade.destroyFloatButton();
				break;
			}
		}
	}

	MessageHandler()
	{
	}
}
