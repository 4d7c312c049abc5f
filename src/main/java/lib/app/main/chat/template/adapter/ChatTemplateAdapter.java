package lib.app.main.chat.template.adapter;

/** The chat template list type (the chat adapter only declares a field of it). */
public class ChatTemplateAdapter {
}
