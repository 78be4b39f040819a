package unnamed;

import com.renritor.instavideo.photosaver.main.InprogressFragment;

public class ItemActionListener implements InprogressActionListener {
    public final InprogressFragment fragment;

    public ItemActionListener(InprogressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRename(int position, String newName) {
        if (InprogressFragment.getQueues(fragment) != null) {
            InprogressFragment.getQueues(fragment).save(InprogressFragment.getHostActivity(fragment));
        }
    }
}
