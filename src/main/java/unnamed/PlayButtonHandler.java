/*
 * Keeps the service's play button image in step with audio playback. It shows the pause bitmap
 * while music is active and the play bitmap otherwise, and polls again every 400 ms.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import day.musicplayer.musicService;

public final class PlayButtonHandler extends Handler
{

    private musicService service;

    public PlayButtonHandler(musicService musicservice)
    {
        service = musicservice;
    }

    public final void handleMessage(Message message)
    {
        if(service.audioManager.isMusicActive())
            musicService.getPlayButton(service).setImageBitmap(musicService.getPauseBitmap(service));
        else
            musicService.getPlayButton(service).setImageBitmap(musicService.getPlayBitmap(service));
        // The loop continues only while getPlayBitmapLoaded returns true. Otherwise this message
        // is the last one.
        if(musicService.getPlayBitmapLoaded(service))
            service.playButtonHandler.sendEmptyMessageDelayed(0, 400L);
    }
}
