/*
 * Applies rename actions from the in-progress list to the fragment's queues, then saves the queues
 * through the fragment's host activity.
 */
package unnamed;

import com.renritor.instavideo.photosaver.main.InprogressFragment;

import unnamed.InprogressAdapter.InprogressActionListener;

public class ItemActionListener implements InprogressActionListener {
    public final InprogressFragment fragment;

    public ItemActionListener(InprogressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRename(int position, String newName) {
        // When getQueues returns null, the rename is dropped without error. getQueues is called
        // again for the rename and for the save, so each step acts on whatever it returns at that
        // moment.
        if (InprogressFragment.getQueues(fragment) != null) {
            InprogressFragment.getQueues(fragment).renameItem(position, newName);
            InprogressFragment.getQueues(fragment).save(InprogressFragment.getHostActivity(fragment));
        }
    }
}
