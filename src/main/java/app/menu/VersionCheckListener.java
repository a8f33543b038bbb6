/*
 * Handles message 4107. It reads VersionInfo, stores the download url in
 * GlobalConfig.latestVersion for the update listeners, and asks the player with one of two
 * prompts.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import engine.widget.MessageBox;
import proto.version.VersionInfo;

final class VersionCheckListener implements Action {

	VersionCheckListener(MainMenuScreen mainMenu) {
		this.screen = mainMenu;
	}

	@Override
	public final void perform(ActionContext context) {
		Packet packet = ((PacketEvent) context).packet;
		VersionInfo versionInfo = new VersionInfo();
		packet.read(versionInfo);
		short resultCode = versionInfo.getResult();
		String version = versionInfo.getDownloadUrl();
		GlobalConfig.instance.latestVersion = version;
		// Result 1 pairs the second prompt with UpdateConfirmListener, which opens the url and
		// quits. Any other result pairs the first prompt with UpdateCancelListener, which only
		// opens the url.
		if(resultCode != 1)
		{
			MessageBox.ask("\u60A8\u7684\u5BA2\u6237\u7AEF\u8F83\u65E7,\u66F4\u65B0\u53EF\u83B7\u66F4\u597D\u7684\u6E38\u620F\u4F53\u9A8C!", new UpdateCancelListener(this), null);
		} else
		{
			MessageBox.ask("\u60A8\u7684\u5BA2\u6237\u7AEF\u8FC7\u65E7,\u7ACB\u5373\u66F4\u65B0\u7248\u672C?", new UpdateConfirmListener(this), null);
		}
		// Runs after either prompt is opened, whatever the result. WxUCActivity sets it to
		// ResumeListener.
		GlobalConfig.instance.updateListener.perform(null);
		context.consume();
	}

	final MainMenuScreen screen;
}
