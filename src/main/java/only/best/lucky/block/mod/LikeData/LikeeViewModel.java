/*
 * Gives UI code access to the LikeeMods data through the DAO of the shared LikeeDatabase. Reads
 * return LiveData from the DAO, while insert and delete each hand one item to a new AsyncTask so
 * the write runs off the calling thread. The list of all mods is fetched once in the constructor,
 * and the same LiveData is returned on each call.
 */
package only.best.lucky.block.mod.LikeData;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class LikeeViewModel extends AndroidViewModel {

    private LikeeDAO likeeDAO;
    private LikeeDatabase likeeDatabase;

    private LiveData<List<LikeSingleItem>> allLikeeItems;


    public LikeeViewModel(@NonNull Application application) {
        super(application);

        likeeDatabase = LikeeDatabase.getLikeeDatabase(application);

        likeeDAO = likeeDatabase.likeeDAO();
        // The query is made once here, so every observer of getAllMods shares one LiveData instead
        // of starting its own query.
        allLikeeItems = likeeDAO.getAllMods();
    }

    public LiveData<List<LikeSingleItem>> getAllMods (){
        return allLikeeItems;
    }

    /**
     * This is not cached; each call asks the DAO anew for the row keyed by file.
     */
    public LiveData<List<LikeSingleItem>> getDetailLikeeMod (String file){
        return likeeDAO.getDetailLikeeMod(file);
    }


    /**
     * Unlike the LiveData readers, this calls the DAO directly on the caller's thread and returns
     * its result as is.
     */
    public List<LikeSingleItem> getAsyncAllMods(){
        return likeeDAO.asyncGetAllMods();
    }


    public void insert(LikeSingleItem likeItem){
        // A new task is made for each call because an AsyncTask instance can execute only once.
        new InsertAsyncTask(likeeDAO).execute(likeItem);
    }

    public void delete (LikeSingleItem likeItem){
        new DeleteAsyncTask(likeeDAO).execute(likeItem);
    }



    /**
     * This holds the DAO for its subclasses; its own doInBackground does nothing.
     */
    private class OperationsAsyncTask extends AsyncTask<LikeSingleItem, Void, Void> {
        LikeeDAO likeAsyncDAO;

        OperationsAsyncTask(LikeeDAO likeAsyncDAO) {
            this.likeAsyncDAO = likeAsyncDAO;
        }

        @Override
        protected Void doInBackground(LikeSingleItem... likeItems) {
            return null;
        }
    }


    private class InsertAsyncTask extends OperationsAsyncTask {
        InsertAsyncTask(LikeeDAO likeAsyncDAO) {
            super(likeAsyncDAO);
        }

        @Override
        protected Void doInBackground(LikeSingleItem... likeItems) {
            // Only the first item is written, and any further items passed to execute are ignored.
            likeAsyncDAO.insert(likeItems[0]);
            return null;
        }
    }

    private class DeleteAsyncTask extends OperationsAsyncTask{
        DeleteAsyncTask(LikeeDAO likeAsyncDAO) {
            super(likeAsyncDAO);
        }

        @Override
        protected Void doInBackground(LikeSingleItem... likeItems) {
            likeAsyncDAO.delete(likeItems[0]);
                return null;
        }

    }

}
