/*
 * Shows one chat conversation and sends text, camera photos and forwarded messages into it.
 * onCreate reads the conversation id, the chat type and, only on a fresh start, a message id to
 * forward; onCreateView builds the list and the input and sends that forward once. The mMessages
 * list is shared by the adapter, the reload and the SDK callbacks, which reach the UI thread
 * through refreshOnUiThread. The listener is registered only between onResume and onPause, and
 * each onResume reloads the whole conversation, so messages that arrive while paused appear on
 * return.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.ralrivel.blessonstu.R;

import java.util.ArrayList;
import java.util.List;

import me.nereo.camera.Camera;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 班级群聊/单聊的会话界面，放在ClazzChatActivity里。参数与ClazzChatActivity的extras相同：
 * userId为会话（环信群或对方）id，chatType为1时是单聊，否则是群聊。
 * 显示会话中的消息，可发送文字，拍照后发送图片（相机权限由ClazzChatFragmentPermissionsDispatcher检查），
 * 长按消息可转发（forward_msg_id为转发到本会话的消息）。
 */
@RuntimePermissions
public class ClazzChatFragment extends Fragment {

    /** 拍照页的请求码 */
    private static final int REQUEST_CODE_CAMERA = 28677;

    /**
     * Conversation id, used both for lookups and as the recipient of each new message; it stays
     * null if the fragment has no arguments.
     */
    private String chatId;
    /**
     * Only chatType 1 counts as single chat; 0 (the default) or any other value means group chat.
     */
    private boolean singleChat;
    /** 要转发到本会话的消息id（从ForwardMessageActivity来时才有） */
    private String forwardMsgId;

    private ListView mMessageLv;
    private EditText mInputEt;
    private MessageAdapter mAdapter;
    /**
     * Changed only inside refreshMessages, which runs on the UI thread from onResume or
     * refreshOnUiThread, and read directly by the adapter.
     */
    private final List<EMMessage> mMessages = new ArrayList<>();

    /** 有新消息到达时刷新列表（回调可能不在主线程） */
    private final EMMessageListener mMessageListener = new EMMessageListener() {
        // Returns after the first message that belongs to this conversation, since one reload
        // already picks up the whole batch; messages for other conversations cause no refresh.
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (chatId != null && chatId.equals(message.conversationId())) {
                    refreshOnUiThread();
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        // Recalls reload the list without checking which conversation they belong to.
        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refreshOnUiThread();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            chatId = args.getString("userId");
            singleChat = args.getInt("chatType", 0) == 1;
            // A saved state means the fragment is being recreated, so the forward id is not read
            // again and the message is not sent a second time.
            if (savedInstanceState == null) {
                forwardMsgId = args.getString("forward_msg_id");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clazz_chat, container, false);
        mMessageLv = view.findViewById(R.id.lv_clazz_chat_messages);
        mInputEt = view.findViewById(R.id.et_clazz_chat_input);
        Button sendBtn = view.findViewById(R.id.btn_clazz_chat_send);
        ImageView cameraIv = view.findViewById(R.id.iv_clazz_chat_camera);

        mAdapter = new MessageAdapter();
        mMessageLv.setAdapter(mAdapter);

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty and is ignored.
                String content = mInputEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                EMMessage message = EMMessage.createTxtSendMessage(content, chatId);
                sendMessage(message);
                // The input clears as soon as the send starts, before success or failure is known.
                mInputEt.setText("");
            }
        });
        // 长按一条消息转发给别的群或人
        mMessageLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                // The position maps straight into mMessages because no header rows are added; the
                // id of the chosen message goes to ForwardMessageActivity.
                startActivity(new Intent(getActivity(), ForwardMessageActivity.class)
                        .putExtra("forward_msg_id", mAdapter.getItem(position).getMsgId()));
                return true;
            }
        });
        // Nulling the id after the first forward keeps a later onCreateView on the same instance
        // from sending it twice.
        if (forwardMsgId != null) {
            forwardMessage(forwardMsgId);
            forwardMsgId = null;
        }
        cameraIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the dispatcher, so showCamera runs only once CAMERA is granted; a
                // denial leads to showDenied or showNeverAskForCamera instead.
                ClazzChatFragmentPermissionsDispatcher.showCameraWithPermissionCheck(ClazzChatFragment.this);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause; the reload right after catches any messages that
        // arrived while the listener was off.
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        refreshMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
    }

    /**
     * 重新读取会话中的消息并标为已读
     */
    private void refreshMessages() {
        mMessages.clear();
        // A missing conversation leaves the list empty; otherwise its messages are copied in and
        // all of them are marked read.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(chatId);
        if (conversation != null) {
            mMessages.addAll(conversation.getAllMessages());
            conversation.markAllMessagesAsRead();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            // Scrolls to the last row after every reload.
            mMessageLv.setSelection(mMessages.size() - 1);
        }
    }

    private void refreshOnUiThread() {
        // A detached fragment has no activity, so the refresh is dropped rather than queued.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshMessages();
                }
            });
        }
    }

    private void sendMessage(EMMessage message) {
        // Single chats keep the chat type set by the create call; group conversations need
        // GroupChat set before sending.
        if (!singleChat) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // The callback is attached before the send call. A successful send reloads the list, while
        // a failure only shows a toast with the error text.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                refreshOnUiThread();
            }

            @Override
            public void onError(int code, final String error) {
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "消息发送失败：" + error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 转发：文字消息以新消息发到本会话，图片消息发送同一张图片
     */
    private void forwardMessage(String msgId) {
        // An id that is no longer found locally forwards nothing.
        EMMessage forward = EMClient.getInstance().chatManager().getMessage(msgId);
        if (forward == null) {
            return;
        }
        // Only text and image bodies are forwarded; any other body type is ignored without notice.
        if (forward.getBody() instanceof EMTextMessageBody) {
            sendMessage(EMMessage.createTxtSendMessage(((EMTextMessageBody) forward.getBody()).getMessage(), chatId));
        } else if (forward.getBody() instanceof EMImageMessageBody) {
            // The copy points at the original's local file and passes false, so the image is not
            // sent at original size.
            EMMessage image = EMMessage.createImageSendMessage(((EMImageMessageBody) forward.getBody()).getLocalUrl(), false, chatId);
            if (image != null) {
                sendMessage(image);
            }
        }
    }

    /**
     * 打开拍照页（不裁剪），照片路径在onActivityResult中取回后作为图片消息发出
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        Intent intent = new Intent();
        // The camera screen is named by a string, so renaming that activity would fail only when
        // this intent starts.
        intent.setClassName(requireActivity(), "me.nereo.camera.CameraCropActivity");
        // Crop mode is off, and the album and close buttons are shown.
        intent.putExtra("EXTRA_IS_CROP_MODE", false);
        intent.putExtra("EXTRA_SHOW_ALBUM_BUTTON", true);
        intent.putExtra("EXTRA_SHOW_CLOSE_BUTTON", true);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDenied() {
        Toast.makeText(requireActivity(), "应用没有【相机】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        Toast.makeText(requireActivity(), "应用没有【相机】权限，请到设置中将相关权限打开", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which calls showCamera when the permission is
        // granted and one of the denial handlers otherwise.
        ClazzChatFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            ArrayList<String> paths = Camera.getResult(data);
            if (paths == null || paths.isEmpty()) {
                return;
            }
            // Only the first returned path is sent, as a non-original image; a null message is
            // skipped.
            EMMessage message = EMMessage.createImageSendMessage(paths.get(0), false, chatId);
            if (message != null) {
                sendMessage(message);
            }
        }
    }

    /**
     * 消息列表：第一行是发送人（自己显示为"我"），第二行是文字，图片消息显示为[图片]
     */
    private class MessageAdapter extends BaseAdapter {

        /**
         * Reads the shared mMessages list directly, so the notifyDataSetChanged call after each
         * reload is what keeps the rows in sync.
         */
        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Built-in two-line row: text1 gets the sender and text2 the content; recycled
                // rows are reused as they are.
                convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            EMMessage message = getItem(position);
            TextView fromTv = convertView.findViewById(android.R.id.text1);
            TextView contentTv = convertView.findViewById(android.R.id.text2);
            fromTv.setText(message.direct() == EMMessage.Direct.SEND ? "我" : message.getFrom());
            // Text is matched by body class and images by message type; every other kind sets
            // empty text, so a recycled row keeps no old content.
            if (message.getBody() instanceof EMTextMessageBody) {
                contentTv.setText(((EMTextMessageBody) message.getBody()).getMessage());
            } else if (message.getType() == EMMessage.Type.IMAGE) {
                contentTv.setText("[图片]");
            } else {
                contentTv.setText("");
            }
            return convertView;
        }
    }
}
